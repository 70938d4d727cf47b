package app.whoo.ui.my_page.settings.logout;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The string in KeyModule must equal the StringKey in BindsModule so the key and the map entry
 * refer to one view model.
 */
public final class LogoutViewModel_HiltModules {
  private LogoutViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.whoo.ui.my_page.settings.logout.LogoutViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.whoo.ui.my_page.settings.logout.LogoutViewModel")
    public abstract ViewModel binds(LogoutViewModel vm);
  }
}
