package app.whoo.ui.top.register.mail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class RegisterMailViewModel_HiltModules {
  private RegisterMailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model into the ViewModel map under its class key, so the view model factory
     * can build it on request.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RegisterMailViewModel.class)
    public abstract ViewModel binds(RegisterMailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class key to a second map. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RegisterMailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
