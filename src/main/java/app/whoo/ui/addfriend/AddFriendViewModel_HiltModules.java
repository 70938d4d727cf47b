package app.whoo.ui.addfriend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddFriendViewModel_HiltModules {
  private AddFriendViewModel_HiltModules() {
  }

  /**
   * Adds AddFriendViewModel to the ViewModel map under a lazy class key. The class is not loaded
   * until it is looked up.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddFriendViewModel.class)
    public abstract ViewModel binds(AddFriendViewModel viewModel);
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
    @LazyClassKey(AddFriendViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
