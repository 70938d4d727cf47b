/*
 * Registers CreateAccountViewModel with Hilt's view model support through two modules:
 * BindsModule, in ViewModelComponent, puts the view model into a map keyed by its class name, and
 * KeyModule, in ActivityRetainedComponent, adds the same name to a key set.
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
    topLevelClass = CreateAccountViewModel.class
)
public final class CreateAccountViewModel_HiltModules {
  private CreateAccountViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key equals the one KeyModule returns; changing either one alone leaves the map
     * entry and the key set entry no longer matching.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("app.whoo.ui.account.CreateAccountViewModel")
    public abstract ViewModel binds(CreateAccountViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "app.whoo.ui.account.CreateAccountViewModel";
    }
  }
}
