package app.whoo.ui.userpage.ghostmode;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GhostModeViewModel_HiltModules {
  private GhostModeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(GhostModeViewModel.class)
    public abstract ViewModel binds(GhostModeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(GhostModeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
