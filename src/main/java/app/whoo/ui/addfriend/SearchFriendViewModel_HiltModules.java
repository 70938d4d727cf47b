package app.whoo.ui.addfriend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchFriendViewModel_HiltModules {
  private SearchFriendViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers SearchFriendViewModel in the ViewModel map under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SearchFriendViewModel.class)
    public abstract ViewModel binds(SearchFriendViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks that the key is present. It is never read as a setting.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SearchFriendViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
