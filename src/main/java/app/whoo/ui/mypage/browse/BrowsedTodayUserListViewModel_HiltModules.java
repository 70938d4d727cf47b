package app.whoo.ui.mypage.browse;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the modules that register BrowsedTodayUserListViewModel in class-keyed maps. It is never
 * instantiated.
 */
public final class BrowsedTodayUserListViewModel_HiltModules {
  private BrowsedTodayUserListViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Only the key matters in this map. The value is always true and just marks this view model as
     * present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BrowsedTodayUserListViewModel.class)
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
    @LazyClassKey(BrowsedTodayUserListViewModel.class)
    public abstract ViewModel binds(BrowsedTodayUserListViewModel vm);
  }
}
