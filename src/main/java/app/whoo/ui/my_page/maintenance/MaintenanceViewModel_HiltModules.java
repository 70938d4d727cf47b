/*
 * Registers MaintenanceViewModel with Hilt's ViewModel support in two halves. BindsModule places
 * the instance in a map in the ViewModel component, under its class name as a string key.
 * KeyModule adds that same string to a set in the activity-retained component.
 */
package app.whoo.ui.my_page.maintenance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = MaintenanceViewModel.class
)
public final class MaintenanceViewModel_HiltModules {
  private MaintenanceViewModel_HiltModules() {
  }

  @Module

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide are written separately and must
     * stay identical, since the set entry names this map entry.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("app.whoo.ui.my_page.maintenance.MaintenanceViewModel")
    public abstract ViewModel binds(MaintenanceViewModel vm);
  }

  @Module

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.whoo.ui.my_page.maintenance.MaintenanceViewModel";
    }
  }
}
