package app.whoo.ui.checkin.accommodation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * This only groups the two modules and is never instantiated.
 */
public final class AutoCheckInAccommodationSpotViewModel_HiltModules {
  private AutoCheckInAccommodationSpotViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map entry keyed by class name, so the view model class isn't loaded until lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AutoCheckInAccommodationSpotViewModel.class)
    public abstract ViewModel binds(AutoCheckInAccommodationSpotViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true. It only records that the class is a registered view model key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AutoCheckInAccommodationSpotViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
