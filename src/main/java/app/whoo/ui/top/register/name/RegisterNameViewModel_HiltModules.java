/*
 * Registers RegisterNameViewModel with Hilt's view-model lookup through two modules. One binds the
 * class into the view-model map in the view-model component. The other adds its class key to the
 * key set in the activity-retained component.
 */
package app.whoo.ui.top.register.name;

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
    topLevelClass = RegisterNameViewModel.class
)
public final class RegisterNameViewModel_HiltModules {
  private RegisterNameViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RegisterNameViewModel.class)
    public abstract ViewModel binds(RegisterNameViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker; the entry's class key, not its value, records that this
     * view model can be requested.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RegisterNameViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
