/*
 * Registers UserPageViewModel with Hilt's view-model lookup. BindsModule, installed in the
 * view-model component, maps the class key to the constructed UserPageViewModel, upcast to
 * ViewModel. KeyModule, in the activity-retained component, adds the same class key to a key set.
 * Both halves carry the same key so Hilt can match the view model to its entry.
 */
package app.whoo.ui.userpage;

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
    topLevelClass = UserPageViewModel.class
)
public final class UserPageViewModel_HiltModules {
  private UserPageViewModel_HiltModules() {
  }

  @Module

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(UserPageViewModel.class)
    public abstract ViewModel binds(UserPageViewModel vm);
  }

  @Module

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(UserPageViewModel.class)
    public static boolean provide() {
      // The true value is only a marker; only the key matters.
      return true;
    }
  }
}
