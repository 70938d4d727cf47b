package app.whoo.ui.checkin.friends;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers the view model under its class key twice: once as a marker flag, and once as the bound
 * ViewModel.
 */
public final class CheckInFriendsListViewModel_HiltModules {
  private CheckInFriendsListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CheckInFriendsListViewModel.class)
    public static boolean provide() {
      // Only the key's presence matters here, so the value is always true.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CheckInFriendsListViewModel.class)
    public abstract ViewModel binds(CheckInFriendsListViewModel vm);
  }
}
