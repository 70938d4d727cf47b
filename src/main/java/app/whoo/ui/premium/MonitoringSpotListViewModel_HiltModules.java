/*
 * Registers MonitoringSpotListViewModel with Hilt twice. BindsModule puts it into the
 * ViewModelComponent's view-model map under its class key. KeyModule adds the same class key with
 * the value true to the key set in the ActivityRetainedComponent, which Hilt uses to know this
 * view model is one it can create.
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
    topLevelClass = MonitoringSpotListViewModel.class
)
public final class MonitoringSpotListViewModel_HiltModules {
  /**
   * Never instantiated; the outer class only groups the two nested modules.
   */
  private MonitoringSpotListViewModel_HiltModules() {
  }

  @dagger.Module

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MonitoringSpotListViewModel.class)
    public abstract ViewModel binds(MonitoringSpotListViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MonitoringSpotListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
