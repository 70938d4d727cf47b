package app.whoo.ui.premium;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectMonitoringTargetUserListViewModel_HiltModules {
  private SelectMonitoringTargetUserListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Contributes the view model to the ViewModel map under its lazily loaded class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SelectMonitoringTargetUserListViewModel.class)
    public abstract ViewModel binds(SelectMonitoringTargetUserListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence in the map is used. The boolean is a constant marker that is always
     * true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SelectMonitoringTargetUserListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
