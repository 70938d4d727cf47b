package app.whoo.ui.setting.account.friendList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingFriendListViewModel_HiltModules {
  private SettingFriendListViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the class-keyed map of ViewModel bindings, so it can be created by
     * key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingFriendListViewModel.class)
    public abstract ViewModel binds(SettingFriendListViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only marks the class as present in the key map; the value carries no other
     * meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SettingFriendListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
