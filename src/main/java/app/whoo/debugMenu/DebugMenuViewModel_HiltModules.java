/*
 * Registers DebugMenuViewModel with Hilt through two modules. BindsModule, installed in
 * ViewModelComponent, adds the view model to a map keyed by its class. KeyModule, installed in
 * ActivityRetainedComponent, adds the same class key to the key set with the value true.
 */
package app.whoo.debugMenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = DebugMenuViewModel.class
)
public final class DebugMenuViewModel_HiltModules {
  /**
   * The private constructor stops instantiation; the class only groups the two nested modules.
   */
  private DebugMenuViewModel_HiltModules() {
  }

  @Module

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(DebugMenuViewModel.class)
    public abstract ViewModel binds(DebugMenuViewModel vm);
  }

  @Module

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(DebugMenuViewModel.class)
    public static boolean provide() {
      // The value is only a marker, because Hilt checks whether the class key is present in the
      // set.
      return true;
    }
  }
}
