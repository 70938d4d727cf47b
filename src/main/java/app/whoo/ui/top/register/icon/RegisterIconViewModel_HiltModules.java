package app.whoo.ui.top.register.icon;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only holds the two modules below and is never instantiated.
 */
public final class RegisterIconViewModel_HiltModules {
  private RegisterIconViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the class-keyed ViewModel map. The lazy key defers loading the class
     * until lookup.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RegisterIconViewModel.class)
    public abstract ViewModel binds(RegisterIconViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only membership of the key matters here. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RegisterIconViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
