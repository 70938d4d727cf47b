package app.whoo.ui.checkin.accommodation.tooltips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Adds two map entries keyed by the view model class: a true flag from the key module, and the
 * binding itself from the binds module.
 */
public final class AutoCheckInAccommodationSpotToolTipsViewModel_HiltModules {
  private AutoCheckInAccommodationSpotToolTipsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AutoCheckInAccommodationSpotToolTipsViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the map matters, so the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the map under its class key without wrapping it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AutoCheckInAccommodationSpotToolTipsViewModel.class)
    public abstract ViewModel binds(AutoCheckInAccommodationSpotToolTipsViewModel vm);
  }
}
