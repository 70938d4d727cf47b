/*
 * Makes LogoutViewModel available to Hilt's view model lookup. KeyModule, in the activity-retained
 * component, contributes the class name to a set of keys. BindsModule, in the view model
 * component, puts the view model into a map under the same name, so both literals have to stay
 * identical for the key and the binding to line up.
 */
package app.whoo.ui.my_page.settings.logout;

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
    topLevelClass = LogoutViewModel.class
)
public final class LogoutViewModel_HiltModules {
  private LogoutViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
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
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap

    @HiltViewModelMap
    @StringKey("app.whoo.ui.my_page.settings.logout.LogoutViewModel")
    public abstract ViewModel binds(LogoutViewModel vm);
  }
}
