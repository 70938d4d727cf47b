package app.whoo.ui.premium;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingNotificationViewModel_HiltModules {
  private SettingNotificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the ViewModel map, keyed lazily by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingNotificationViewModel.class)
    public abstract ViewModel binds(SettingNotificationViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map entry's presence is what matters. The returned true is a constant marker.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SettingNotificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
