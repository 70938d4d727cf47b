package app.whoo.ui.friend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AcceptFriendViewModel_HiltModules {
  private AcceptFriendViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned name must equal the StringKey in BindsModule. The key set and the view model
     * map are matched by this exact string.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "app.whoo.ui.friend.AcceptFriendViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the string-keyed ViewModel map under its fully qualified class
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("app.whoo.ui.friend.AcceptFriendViewModel")
    public abstract ViewModel binds(AcceptFriendViewModel vm);
  }
}
