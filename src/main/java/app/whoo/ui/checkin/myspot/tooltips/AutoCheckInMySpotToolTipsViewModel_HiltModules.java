package app.whoo.ui.checkin.myspot.tooltips;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AutoCheckInMySpotToolTipsViewModel_HiltModules {
  private AutoCheckInMySpotToolTipsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the tooltips view model to a ViewModel map keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AutoCheckInMySpotToolTipsViewModel.class)
    public abstract ViewModel binds(AutoCheckInMySpotToolTipsViewModel vm);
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
    @LazyClassKey(AutoCheckInMySpotToolTipsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
