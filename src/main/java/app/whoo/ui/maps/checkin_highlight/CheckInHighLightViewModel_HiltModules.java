/*
 * Registers CheckInHighLightViewModel with Hilt's view model lookup through two modules keyed by
 * the same class. BindsModule sits in the view model component and puts the instance into a map.
 * KeyModule sits in the activity-retained component and puts a true flag under that key into a key
 * set, so the key is known before any view model exists.
 */
package app.whoo.ui.maps.checkin_highlight;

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
    topLevelClass = CheckInHighLightViewModel.class
)
public final class CheckInHighLightViewModel_HiltModules {
  /**
   * Private constructor: this class only groups the two nested modules and is never instantiated.
   */
  private CheckInHighLightViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the view model class to the injected instance, typed as ViewModel so that one map can
     * hold every view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CheckInHighLightViewModel.class)
    public abstract ViewModel binds(CheckInHighLightViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always returns true. Only the presence of the class key in the key set matters, not the
     * value.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CheckInHighLightViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
