package app.whoo.ui.mypage.pops.leaderboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers LeaderBoardListViewModel in Hilt's ViewModel maps under a lazy class key.
 */
public final class LeaderBoardListViewModel_HiltModules {
  private LeaderBoardListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LeaderBoardListViewModel.class)
    public abstract ViewModel binds(LeaderBoardListViewModel vm);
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
    @LazyClassKey(LeaderBoardListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
