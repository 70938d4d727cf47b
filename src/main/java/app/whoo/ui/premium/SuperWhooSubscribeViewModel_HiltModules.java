package app.whoo.ui.premium;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers SuperWhooSubscribeViewModel in the view model maps; the private constructor blocks
 * instantiation.
 */
public final class SuperWhooSubscribeViewModel_HiltModules {
  private SuperWhooSubscribeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is ignored. The key alone marks the class as injectable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SuperWhooSubscribeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must carry the same class key as the entry above, or the lookup misses this binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SuperWhooSubscribeViewModel.class)
    public abstract ViewModel binds(SuperWhooSubscribeViewModel vm);
  }
}
