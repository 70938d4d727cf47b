/*
 * Registers SuperWhooFeatureListViewModel with Hilt's view model lookup in two halves, and both
 * must be present. A key entry in the activity-retained component marks the class as a Hilt view
 * model, and a binding in the view model component supplies the instance.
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
    topLevelClass = SuperWhooFeatureListViewModel.class
)
public final class SuperWhooFeatureListViewModel_HiltModules {
  private SuperWhooFeatureListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SuperWhooFeatureListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the same class key to the injected instance, so the view model map builds
     * SuperWhooFeatureListViewModel through its own constructor bindings.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SuperWhooFeatureListViewModel.class)
    public abstract ViewModel binds(SuperWhooFeatureListViewModel vm);
  }
}
