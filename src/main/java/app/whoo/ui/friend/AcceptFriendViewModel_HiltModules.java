/*
 * Registers the ViewModel with Hilt under its fully qualified class name. KeyModule adds that name
 * to the key set in ActivityRetainedComponent. BindsModule maps the same string to the ViewModel
 * instance in ViewModelComponent. Because the lookup matches the two by key, the two string
 * literals must stay identical.
 */
package app.whoo.ui.friend;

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
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = AcceptFriendViewModel.class
)
public final class AcceptFriendViewModel_HiltModules {
  private AcceptFriendViewModel_HiltModules() {
  }

  @Module

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey value in BindsModule below, character for character.
      return "app.whoo.ui.friend.AcceptFriendViewModel";
    }
  }

  @Module

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("app.whoo.ui.friend.AcceptFriendViewModel")
    public abstract ViewModel binds(AcceptFriendViewModel vm);
  }
}
