/*
 * Registers TopViewModel with Hilt's ViewModel lookup through two modules. BindsModule, in the
 * ViewModel component, puts the instance into a map keyed by its class. KeyModule, in the
 * activity-retained component, adds the same key to the key set, which marks the class as a Hilt
 * ViewModel.
 */
package app.whoo.ui.top;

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
    topLevelClass = TopViewModel.class
)
public final class TopViewModel_HiltModules {
  private TopViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * A binding with no body: the concrete instance is exposed as a ViewModel under a lazy class
     * key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(TopViewModel.class)
    public abstract ViewModel binds(TopViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(TopViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
