package app.whoo.ui.whoocolor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the modules that add WhooColorChangeViewModel to Hilt's ViewModel maps. The outer class is
 * never instantiated.
 */
public final class WhooColorChangeViewModel_HiltModules {
  private WhooColorChangeViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the ViewModel under its class-name key, so the class is loaded only when requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WhooColorChangeViewModel.class)
    public abstract ViewModel binds(WhooColorChangeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters here; true just marks the ViewModel as bound.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WhooColorChangeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
