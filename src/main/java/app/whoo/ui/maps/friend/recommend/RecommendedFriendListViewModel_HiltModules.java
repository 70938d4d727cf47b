/*
 * Registers RecommendedFriendListViewModel with Hilt's view model lookup through two modules that
 * share one class key. BindsModule, in the view model component, adds the instance to a map.
 * KeyModule, in the activity-retained component, adds a true flag under the same key to a key set,
 * which can be read before the view model is created.
 */
package app.whoo.ui.maps.friend.recommend;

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
    topLevelClass = RecommendedFriendListViewModel.class
)
public final class RecommendedFriendListViewModel_HiltModules {
  /**
   * Private constructor: this class is only a namespace for the two nested modules.
   */
  private RecommendedFriendListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the class key to the injected instance, typed as ViewModel so that the map can mix
     * view model types.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RecommendedFriendListViewModel.class)
    public abstract ViewModel binds(RecommendedFriendListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, and only membership of the key in the key set carries meaning.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RecommendedFriendListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
