/*
 * Adds SuperWhooSubscribeViewModel to Hilt's view model registry through two modules. KeyModule,
 * in the activity-retained component, contributes the class key to the key set, and BindsModule,
 * in the view model component, maps that same key to the constructed view model.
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
    topLevelClass = SuperWhooSubscribeViewModel.class
)
public final class SuperWhooSubscribeViewModel_HiltModules {
  private SuperWhooSubscribeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value carries no information of its own; what counts is that the class key
     * appears in the map.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SuperWhooSubscribeViewModel.class)
    public static boolean provide() {
      return true;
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
    @LazyClassKey(SuperWhooSubscribeViewModel.class)
    public abstract ViewModel binds(SuperWhooSubscribeViewModel vm);
  }
}
