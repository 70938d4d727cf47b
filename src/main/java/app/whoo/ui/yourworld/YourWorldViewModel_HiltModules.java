/*
 * Registers YourWorldViewModel with Hilt's view-model lookup. BindsModule places the view model
 * into the view-model component's ViewModel map under its class key. KeyModule adds that class key
 * to the activity-retained key set Hilt reads to decide which view model classes it may create.
 */
package app.whoo.ui.yourworld;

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
    topLevelClass = YourWorldViewModel.class
)
public final class YourWorldViewModel_HiltModules {
  private YourWorldViewModel_HiltModules() {
  }

  @Module

  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(YourWorldViewModel.class)
    public abstract ViewModel binds(YourWorldViewModel vm);
  }

  @Module

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(YourWorldViewModel.class)
    public static boolean provide() {
      // Only the key is used by the key set, and this value is always true.
      return true;
    }
  }
}
