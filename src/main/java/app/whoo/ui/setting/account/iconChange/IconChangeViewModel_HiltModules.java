package app.whoo.ui.setting.account.iconChange;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the two map entries that register the view model under its class key.
 */
public final class IconChangeViewModel_HiltModules {
  private IconChangeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(IconChangeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to this view model so it can be looked up as a ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(IconChangeViewModel.class)
    public abstract ViewModel binds(IconChangeViewModel vm);
  }
}
