/*
 * Registers PopsViewModel with Hilt's view-model lookup. BindsModule, in the view-model component,
 * maps the class key to the injected view model, and KeyModule, in the activity-retained
 * component, adds that same key to the key set that marks the class as a Hilt view model.
 */
package app.whoo.ui.mypage.pops;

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
    topLevelClass = PopsViewModel.class
)
public final class PopsViewModel_HiltModules {
  private PopsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds, so the map value is the injected PopsViewModel itself, typed as ViewModel.
     */
    @Binds
    @IntoMap

    @HiltViewModelMap
    @LazyClassKey(PopsViewModel.class)
    public abstract ViewModel binds(PopsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PopsViewModel.class)
    public static boolean provide() {
      // Only the key of this entry matters; the value is always true.
      return true;
    }
  }
}
