package app.whoo.ui.version_control;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the two modules that register ForceUpdateFragmentViewModel in Hilt's ViewModel maps. The
 * outer class is never instantiated.
 */
public final class ForceUpdateFragmentViewModel_HiltModules {
  private ForceUpdateFragmentViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ForceUpdateFragmentViewModel.class)
    public abstract ViewModel binds(ForceUpdateFragmentViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true is only a marker. The key records that this ViewModel is bound.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ForceUpdateFragmentViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
