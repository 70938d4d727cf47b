/*
 * Registers RestrictedStartViewModel with Hilt using one key string in two places. BindsModule
 * maps the view model into the ViewModel map of ViewModelComponent under its fully qualified name.
 * KeyModule adds the same name to a string set in ActivityRetainedComponent.
 */
package app.whoo.ui.account.restricted;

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
    topLevelClass = RestrictedStartViewModel.class
)
public final class RestrictedStartViewModel_HiltModules {
  private RestrictedStartViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this StringKey equal to the string KeyModule.provide returns; renaming or moving the
     * class means updating both.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("app.whoo.ui.account.restricted.RestrictedStartViewModel")
    public abstract ViewModel binds(RestrictedStartViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds character for character.
      return "app.whoo.ui.account.restricted.RestrictedStartViewModel";
    }
  }
}
