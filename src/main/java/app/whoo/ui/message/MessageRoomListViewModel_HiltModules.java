package app.whoo.ui.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageRoomListViewModel_HiltModules {
  private MessageRoomListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key carries meaning here. The true value just marks MessageRoomListViewModel
     * as present in the map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MessageRoomListViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Lets the view model be looked up as a plain ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MessageRoomListViewModel.class)
    public abstract ViewModel binds(MessageRoomListViewModel vm);
  }
}
