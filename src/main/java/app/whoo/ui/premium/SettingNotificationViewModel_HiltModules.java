/*
 * Registers SettingNotificationViewModel with Hilt in two places. BindsModule adds it to the
 * ViewModelComponent's view-model map under its class key. KeyModule adds the same class key with
 * the value true to the ActivityRetainedComponent's key set, which Hilt checks to know the view
 * model is one it can create.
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
    topLevelClass = SettingNotificationViewModel.class
)
public final class SettingNotificationViewModel_HiltModules {
  /**
   * Private so the outer class is never instantiated; it only groups the modules.
   */
  private SettingNotificationViewModel_HiltModules() {
  }

  @dagger.Module

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SettingNotificationViewModel.class)
    public abstract ViewModel binds(SettingNotificationViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SettingNotificationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
