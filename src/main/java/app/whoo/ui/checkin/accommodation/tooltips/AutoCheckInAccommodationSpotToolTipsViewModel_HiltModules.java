/*
 * Registers AutoCheckInAccommodationSpotToolTipsViewModel with Hilt's view model lookup through
 * two modules. KeyModule, in the activity-retained component, adds the class to the set of keys
 * Hilt treats as view models. BindsModule, in the view model component, maps the same class key to
 * the view model instance. Both must use the same class key for the lookup to succeed.
 */
package app.whoo.ui.checkin.accommodation.tooltips;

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
    topLevelClass = AutoCheckInAccommodationSpotToolTipsViewModel.class
)
public final class AutoCheckInAccommodationSpotToolTipsViewModel_HiltModules {
  private AutoCheckInAccommodationSpotToolTipsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap

    @HiltViewModelMap.KeySet
    @LazyClassKey(AutoCheckInAccommodationSpotToolTipsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AutoCheckInAccommodationSpotToolTipsViewModel.class)
    public abstract ViewModel binds(AutoCheckInAccommodationSpotToolTipsViewModel vm);
  }
}
