package app.whoo.ui.message;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectRoomMemberViewModel_HiltModules {
  private SelectRoomMemberViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key matters. The true value marks SelectRoomMemberViewModel as present in the
     * map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SelectRoomMemberViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the view model as a plain ViewModel under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SelectRoomMemberViewModel.class)
    public abstract ViewModel binds(SelectRoomMemberViewModel vm);
  }
}
