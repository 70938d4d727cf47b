/*
 * Registers SetupNotificationPermissionViewModel with Hilt in two parts that share one key string.
 * BindsModule puts the view model into a ViewModel map in ViewModelComponent under its fully
 * qualified class name. KeyModule adds that same name to a string set in
 * ActivityRetainedComponent.
 */
package app.whoo.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = SetupNotificationPermissionViewModel.class
)
public final class SetupNotificationPermissionViewModel_HiltModules {
  private SetupNotificationPermissionViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey and the string returned by KeyModule.provide must stay identical. If only one
     * of them changes, the map entry and the set entry no longer refer to the same key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("app.whoo.ui.account.SetupNotificationPermissionViewModel")
    public abstract ViewModel binds(SetupNotificationPermissionViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Returns exactly the text of the StringKey on BindsModule.binds.
      return "app.whoo.ui.account.SetupNotificationPermissionViewModel";
    }
  }
}
