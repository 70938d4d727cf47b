/*
 * Registers SelectMonitoringTargetUserListViewModel with Hilt in two components. BindsModule binds
 * it into the ViewModelComponent's view-model map under its class key. KeyModule puts the same
 * class key with the value true into the ActivityRetainedComponent's key set, which Hilt checks to
 * know which view models it can create.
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
    topLevelClass = SelectMonitoringTargetUserListViewModel.class
)
public final class SelectMonitoringTargetUserListViewModel_HiltModules {
  /**
   * Private and empty; the class only holds the two nested modules.
   */
  private SelectMonitoringTargetUserListViewModel_HiltModules() {
  }

  @dagger.Module

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SelectMonitoringTargetUserListViewModel.class)
    public abstract ViewModel binds(SelectMonitoringTargetUserListViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SelectMonitoringTargetUserListViewModel.class)
    public static boolean provide() {
      // The value true carries no data of its own; only the presence of the class key in the key
      // set counts.
      return true;
    }
  }
}
