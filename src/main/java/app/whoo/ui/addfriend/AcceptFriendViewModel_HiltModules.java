package app.whoo.ui.addfriend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AcceptFriendViewModel_HiltModules {
  private AcceptFriendViewModel_HiltModules() {
  }

  /**
   * Adds the view model to the ViewModel map under a lazy class key, so the class loads only when
   * it is looked up.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AcceptFriendViewModel.class)
    public abstract ViewModel binds(AcceptFriendViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the class key. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AcceptFriendViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
