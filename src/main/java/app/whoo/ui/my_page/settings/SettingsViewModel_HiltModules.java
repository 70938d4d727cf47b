/*
 * Registers SettingsViewModel with Hilt through two modules that share one string. BindsModule,
 * installed in the view-model component, adds the view model to a map of ViewModels keyed by its
 * fully qualified class name. KeyModule, installed in the activity-retained component, puts the
 * same name into a set of keys. Both strings must match exactly, or the key set names a view model
 * that the map cannot supply.
 */
package app.whoo.ui.my_page.settings;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@OriginatingElement(
    topLevelClass = SettingsViewModel.class
)
public final class SettingsViewModel_HiltModules {
  // Holder for the nested modules only; never instantiated.
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // The StringKey below must equal the string returned by KeyModule.provide.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("app.whoo.ui.my_page.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds.
      return "app.whoo.ui.my_page.settings.SettingsViewModel";
    }
  }
}
