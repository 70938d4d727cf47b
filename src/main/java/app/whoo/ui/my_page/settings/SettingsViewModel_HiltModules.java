package app.whoo.ui.my_page.settings;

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
public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // The string key must match the one KeyModule provides exactly. Renaming the class means
    // updating both.
    @Binds
    @IntoMap
    @StringKey("app.whoo.ui.my_page.settings.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    // Publishes the view model's class name into the set of known keys.
    @Provides
    @IntoSet
    public static String provide() {
      return "app.whoo.ui.my_page.settings.SettingsViewModel";
    }
  }
}
