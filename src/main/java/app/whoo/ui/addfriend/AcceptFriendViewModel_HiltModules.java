/*
 * Registers AcceptFriendViewModel with Hilt's view model support in two parts. One part binds the
 * class into the ViewModelComponent's view model map. The other adds its key to the
 * ActivityRetainedComponent's key set. Both use a LazyClassKey on the same class, so the map entry
 * and the key-set entry stay matched.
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
    topLevelClass = AcceptFriendViewModel.class
)
public final class AcceptFriendViewModel_HiltModules {
  private AcceptFriendViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a ViewModel map entry keyed by its class. A lookup by
     * AcceptFriendViewModel therefore resolves to this binding.
     */
    @Binds
    @IntoMap

    @HiltViewModelMap
    @LazyClassKey(AcceptFriendViewModel.class)
    public abstract ViewModel binds(AcceptFriendViewModel viewModel);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is only a marker. The presence of the class key in the key set is what
     * records the view model as injectable.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(AcceptFriendViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
