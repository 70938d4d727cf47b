package app.whoo.ui.premium;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingMonitoringSpotViewModel_HiltModules {
  private SettingMonitoringSpotViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under a lazy class key, so a lookup by class
     * finds this binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingMonitoringSpotViewModel.class)
    public abstract ViewModel binds(SettingMonitoringSpotViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The key's presence is what counts. The value is a fixed true marker.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SettingMonitoringSpotViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
