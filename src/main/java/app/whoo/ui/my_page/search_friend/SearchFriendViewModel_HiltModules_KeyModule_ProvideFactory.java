/*
 * Hands KeyModule's view-model key string to Dagger as a Factory. create returns one shared
 * instance held by a nested holder class, and provide checks that the module's return value is not
 * null before returning it.
 */
package app.whoo.ui.my_page.search_friend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchFriendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchFriendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchFriendViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first touched by create, under the JVM's
     * class-initialization lock.
     */
    private static final SearchFriendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchFriendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
