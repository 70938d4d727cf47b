/*
 * Registers OnHoldViewModel with Hilt's ViewModel lookup through two Dagger modules. BindsModule
 * lives in ViewModelComponent and puts the view model into the ViewModel map under its class key.
 * KeyModule lives in ActivityRetainedComponent and puts the same class key into the key-set map.
 */
package app.whoo.ui.addfriend;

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
    topLevelClass = OnHoldViewModel.class
)
public final class OnHoldViewModel_HiltModules {
  private OnHoldViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(OnHoldViewModel.class)
    public abstract ViewModel binds(OnHoldViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(OnHoldViewModel.class)
    public static boolean provide() {
      // The entry's key is what registers the view model. The boolean is only the value Dagger
      // requires for the map entry.
      return true;
    }
  }
}
