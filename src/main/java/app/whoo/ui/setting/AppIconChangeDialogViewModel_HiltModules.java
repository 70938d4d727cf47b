/*
 * Registers AppIconChangeDialogViewModel with Hilt's view-model lookup under its class as a lazy
 * map key. BindsModule, installed in the view-model component, maps that key to the instance typed
 * as a ViewModel. KeyModule, installed in the activity-retained component, adds the same key to
 * the key set with a constant value. Private constructors keep the three classes from being
 * instantiated.
 */
package app.whoo.ui.setting;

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
    topLevelClass = AppIconChangeDialogViewModel.class
)
public final class AppIconChangeDialogViewModel_HiltModules {
  private AppIconChangeDialogViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(AppIconChangeDialogViewModel.class)
    public abstract ViewModel binds(AppIconChangeDialogViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AppIconChangeDialogViewModel.class)
    public static boolean provide() {
      // The constant true marks membership only; the map key carries the class.
      return true;
    }
  }
}
