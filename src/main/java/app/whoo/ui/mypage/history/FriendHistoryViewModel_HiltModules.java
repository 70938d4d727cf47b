package app.whoo.ui.mypage.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers FriendHistoryViewModel in Hilt's ViewModel maps under a lazy class key.
 */
public final class FriendHistoryViewModel_HiltModules {
  private FriendHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FriendHistoryViewModel.class)
    public abstract ViewModel binds(FriendHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here. The true value just marks this ViewModel as present in the key
     * map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(FriendHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
