package app.whoo.ui.top;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers TopViewModel in the class-keyed ViewModel maps so it can be created by its class.
 */
public final class TopViewModel_HiltModules {
  private TopViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the ViewModel into the map under its lazy class key, so the class is referenced by
     * name until requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TopViewModel.class)
    public abstract ViewModel binds(TopViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the key as present; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TopViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
