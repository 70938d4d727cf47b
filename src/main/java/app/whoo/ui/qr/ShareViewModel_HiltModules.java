/*
 * Registers ShareViewModel with Hilt's view-model lookup through two map entries, each keyed
 * lazily by the ShareViewModel class. BindsModule, installed in the view-model component, maps
 * that key to the ShareViewModel instance typed as a ViewModel. KeyModule, installed in the
 * activity-retained component, adds the same key to the key set. The outer class only groups the
 * two modules, and its private constructor prevents instantiation.
 */
package app.whoo.ui.qr;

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
    topLevelClass = ShareViewModel.class
)
public final class ShareViewModel_HiltModules {
  private ShareViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ShareViewModel.class)
    public abstract ViewModel binds(ShareViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ShareViewModel.class)
    public static boolean provide() {
      // The constant true only marks the key as present; the class key carries the information.
      return true;
    }
  }
}
