package app.whoo.ui.setting.mapOption;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MapOptionViewModel_HiltModules {
  private MapOptionViewModel_HiltModules() {
  }

  /**
   * Adds the view model to the ViewModel map, keyed lazily by its class so the class is not loaded
   * before it is requested.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MapOptionViewModel.class)
    public abstract ViewModel binds(MapOptionViewModel viewModel);
  }

  /**
   * Marks MapOptionViewModel as a Hilt view model. Only the key counts, because the value is
   * always true.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MapOptionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
