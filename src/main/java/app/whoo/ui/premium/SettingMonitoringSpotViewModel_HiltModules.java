/*
 * Registers SettingMonitoringSpotViewModel with Hilt twice. BindsModule adds it to the
 * ViewModelComponent's view-model map under its class key. KeyModule adds the same class key with
 * the value true to the ActivityRetainedComponent's key set, which Hilt uses to decide whether it
 * can create this view model.
 */
package app.whoo.ui.premium;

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
    topLevelClass = SettingMonitoringSpotViewModel.class
)
public final class SettingMonitoringSpotViewModel_HiltModules {
  /**
   * Never instantiated; the outer class exists only to group the two modules.
   */
  private SettingMonitoringSpotViewModel_HiltModules() {
  }

  @dagger.Module

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SettingMonitoringSpotViewModel.class)
    public abstract ViewModel binds(SettingMonitoringSpotViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SettingMonitoringSpotViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
