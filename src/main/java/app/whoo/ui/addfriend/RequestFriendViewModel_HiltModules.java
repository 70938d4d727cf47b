/*
 * Makes RequestFriendViewModel available to Hilt's ViewModel lookup. BindsModule, installed in
 * ViewModelComponent, binds the view model into the ViewModel map under its class key. KeyModule,
 * installed in ActivityRetainedComponent, adds that class key to the key-set map.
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
    topLevelClass = RequestFriendViewModel.class
)
public final class RequestFriendViewModel_HiltModules {
  private RequestFriendViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(RequestFriendViewModel.class)
    public abstract ViewModel binds(RequestFriendViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(RequestFriendViewModel.class)
    public static boolean provide() {
      // Only the class key matters for this key-set entry. The value true just fills the map slot.
      return true;
    }
  }
}
