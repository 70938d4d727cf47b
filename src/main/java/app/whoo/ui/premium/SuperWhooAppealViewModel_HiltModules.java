package app.whoo.ui.premium;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SuperWhooAppealViewModel_HiltModules {
  private SuperWhooAppealViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under its lazily loaded class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SuperWhooAppealViewModel.class)
    public abstract ViewModel binds(SuperWhooAppealViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence is used. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SuperWhooAppealViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
