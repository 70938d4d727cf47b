/*
 * Registers GhostModeViewModel with Hilt's view-model lookup through two modules. BindsModule, in
 * the ViewModelComponent, puts the view model into a map keyed by its class, so it can be created
 * when asked for by class. KeyModule, in the ActivityRetainedComponent, adds the same class key
 * mapped to true, marking the class as a known Hilt view model.
 */
package app.whoo.ui.userpage.ghostmode;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = GhostModeViewModel.class
)
public final class GhostModeViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
  private GhostModeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap

    @HiltViewModelMap
    @LazyClassKey(GhostModeViewModel.class)
    public abstract ViewModel binds(GhostModeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap

    @HiltViewModelMap.KeySet
    @LazyClassKey(GhostModeViewModel.class)
    public static boolean provide() {
      // The value is constant; only the presence of the class key in the key set matters.
      return true;
    }
  }
}
