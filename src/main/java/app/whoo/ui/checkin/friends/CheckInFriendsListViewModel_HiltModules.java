/*
 * Registers CheckInFriendsListViewModel with Hilt's view model lookup in two parts. KeyModule, in
 * the activity-retained component, puts the class key into the key set. BindsModule, in the view
 * model component, maps that key to the instance built from the view model's three-repository
 * constructor.
 */
package app.whoo.ui.checkin.friends;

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
    topLevelClass = CheckInFriendsListViewModel.class
)
public final class CheckInFriendsListViewModel_HiltModules {
  private CheckInFriendsListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap

    @HiltViewModelMap.KeySet
    @LazyClassKey(CheckInFriendsListViewModel.class)
    public static boolean provide() {
      // Only the key matters; the value returned is always true.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap

    @HiltViewModelMap
    @LazyClassKey(CheckInFriendsListViewModel.class)
    public abstract ViewModel binds(CheckInFriendsListViewModel vm);
  }
}
