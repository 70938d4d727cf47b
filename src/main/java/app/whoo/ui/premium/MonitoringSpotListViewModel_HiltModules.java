package app.whoo.ui.premium;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MonitoringSpotListViewModel_HiltModules {
  private MonitoringSpotListViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map, keyed lazily by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MonitoringSpotListViewModel.class)
    public abstract ViewModel binds(MonitoringSpotListViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class key as present. The value is always true and carries no other meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MonitoringSpotListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
