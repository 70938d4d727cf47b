/*
 * Registers ForceUpdateFragmentViewModel with Hilt's view-model lookup in two parts. BindsModule
 * puts the view model into the ViewModel map of the view-model component under its class key.
 * KeyModule puts the same class key into the activity-retained key set, which Hilt checks to see
 * whether a view model class is injectable.
 */
package app.whoo.ui.version_control;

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
    topLevelClass = ForceUpdateFragmentViewModel.class
)
public final class ForceUpdateFragmentViewModel_HiltModules {
  private ForceUpdateFragmentViewModel_HiltModules() {
  }

  @Module

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap

    @HiltViewModelMap
    @LazyClassKey(ForceUpdateFragmentViewModel.class)
    public abstract ViewModel binds(ForceUpdateFragmentViewModel vm);
  }

  @Module

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ForceUpdateFragmentViewModel.class)
    public static boolean provide() {
      // Only the key counts in the key set, and the value is always true.
      return true;
    }
  }
}
