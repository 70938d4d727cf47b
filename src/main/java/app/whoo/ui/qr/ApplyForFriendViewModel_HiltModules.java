package app.whoo.ui.qr;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The KeyModule string and the BindsModule StringKey must stay identical for the key and the map
 * entry to match.
 */
public final class ApplyForFriendViewModel_HiltModules {
  private ApplyForFriendViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.whoo.ui.qr.ApplyForFriendViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("app.whoo.ui.qr.ApplyForFriendViewModel")
    public abstract ViewModel binds(ApplyForFriendViewModel vm);
  }
}
