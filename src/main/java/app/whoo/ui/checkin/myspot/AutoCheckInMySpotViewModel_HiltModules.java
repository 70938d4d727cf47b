package app.whoo.ui.checkin.myspot;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AutoCheckInMySpotViewModel_HiltModules {
  private AutoCheckInMySpotViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a ViewModel map keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AutoCheckInMySpotViewModel.class)
    public abstract ViewModel binds(AutoCheckInMySpotViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Records the same class key in a separate map. The value is always true; only the key's
     * presence matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AutoCheckInMySpotViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
