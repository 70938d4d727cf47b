/*
 * Registers WhooColorChangeViewModel with Hilt's view-model lookup. BindsModule adds the view
 * model to the view-model component's ViewModel map under its class key. KeyModule adds that same
 * class key to the activity-retained key set that marks which view model classes Hilt can build.
 */
package app.whoo.ui.whoocolor;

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
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = WhooColorChangeViewModel.class
)
public final class WhooColorChangeViewModel_HiltModules {
  private WhooColorChangeViewModel_HiltModules() {
  }

  @Module

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WhooColorChangeViewModel.class)
    public abstract ViewModel binds(WhooColorChangeViewModel vm);
  }

  @Module

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(WhooColorChangeViewModel.class)
    public static boolean provide() {
      // The key set uses only the class key, and this value is always true.
      return true;
    }
  }
}
