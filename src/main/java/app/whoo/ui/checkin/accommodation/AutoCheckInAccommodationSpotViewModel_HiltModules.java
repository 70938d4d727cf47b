/*
 * Registers AutoCheckInAccommodationSpotViewModel with Hilt's view model support through two
 * modules keyed by the same class, one binding the instance and one recording the key.
 */
package app.whoo.ui.checkin.accommodation;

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
    topLevelClass = AutoCheckInAccommodationSpotViewModel.class
)
public final class AutoCheckInAccommodationSpotViewModel_HiltModules {
  private AutoCheckInAccommodationSpotViewModel_HiltModules() {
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
    @LazyClassKey(AutoCheckInAccommodationSpotViewModel.class)
    public abstract ViewModel binds(AutoCheckInAccommodationSpotViewModel vm);
  }

  /**
   * Puts the class key into the key set held by the activity-retained component; only the key
   * matters, and the value returned is always true.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AutoCheckInAccommodationSpotViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
