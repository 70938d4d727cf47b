package app.whoo.ui.mypage.bestfriend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the two modules that register BestFriendViewModel in class-keyed maps. It is never
 * instantiated.
 */
public final class BestFriendViewModel_HiltModules {
  private BestFriendViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the key matters in this map. The value is always true and just marks the view model as
     * present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BestFriendViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds the view model under its class key so that a lookup returns it as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BestFriendViewModel.class)
    public abstract ViewModel binds(BestFriendViewModel vm);
  }
}
