/*
 * Registers SearchFriendViewModel with Hilt through two modules that must agree on one string.
 * BindsModule, installed in the view-model component, puts the view model into a map of ViewModels
 * keyed by its fully qualified class name. KeyModule, installed in the activity-retained
 * component, adds that same name to a set of keys. If the two strings drift apart, the key set
 * names a view model that the map has no entry for.
 */
package app.whoo.ui.my_page.search_friend;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@OriginatingElement(
    topLevelClass = SearchFriendViewModel.class
)
public final class SearchFriendViewModel_HiltModules {
  // Holder for the two nested modules; never instantiated.
  private SearchFriendViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // The map key must match the string KeyModule.provide returns, character for character.
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("app.whoo.ui.my_page.search_friend.SearchFriendViewModel")
    public abstract ViewModel binds(SearchFriendViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds.
      return "app.whoo.ui.my_page.search_friend.SearchFriendViewModel";
    }
  }
}
