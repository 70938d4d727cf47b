package app.whoo.ui.mypage.pops;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers PopsViewModel in Hilt's ViewModel maps under a lazy class key.
 */
public final class PopsViewModel_HiltModules {
  private PopsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PopsViewModel.class)
    public abstract ViewModel binds(PopsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here. The true value just marks this ViewModel as present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PopsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
