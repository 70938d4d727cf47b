/*
 * Registers CheckInViewModel with Hilt's view model support through two modules keyed by the same
 * class.
 */
package app.whoo.ui.checkin;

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
    topLevelClass = CheckInViewModel.class
)
public final class CheckInViewModel_HiltModules {
  private CheckInViewModel_HiltModules() {
  }

  /**
   * Adds the view model to the ViewModelComponent's map of ViewModel bindings, so a lookup by its
   * class key yields an instance built by Dagger.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CheckInViewModel.class)
    public abstract ViewModel binds(CheckInViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the class key into the key set held by the activity-retained component; only the key
     * matters, and the value returned is always true.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CheckInViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
