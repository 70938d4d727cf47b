package app.whoo.ui.addfriend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnHoldViewModel_HiltModules {
  private OnHoldViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers OnHoldViewModel in the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(OnHoldViewModel.class)
    public abstract ViewModel binds(OnHoldViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is only a marker that the key exists.
     */
    @Provides
    @IntoMap
    @LazyClassKey(OnHoldViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
