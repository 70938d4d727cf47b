/*
 * Registers MapsFriendListViewModel with Hilt's view model lookup. BindsModule, installed in
 * ViewModelComponent, adds the view model to a map keyed by its fully qualified class name.
 * KeyModule, installed in ActivityRetainedComponent, adds that same name to the key set. Both
 * string literals must stay identical to the class's fully qualified name.
 */
package app.whoo.ui.maps.friend_list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = MapsFriendListViewModel.class
)
public final class MapsFriendListViewModel_HiltModules {
  private MapsFriendListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("app.whoo.ui.maps.friend_list.MapsFriendListViewModel")
    public abstract ViewModel binds(MapsFriendListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string is the same one used as the StringKey in BindsModule.
      return "app.whoo.ui.maps.friend_list.MapsFriendListViewModel";
    }
  }
}
