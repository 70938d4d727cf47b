package app.whoo.ui.top.register.whooId;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Adds this view model to Hilt's view model map, keyed by its class. The holder is never
 * instantiated.
 */
public final class RegisterWhooIdViewModel_HiltModules {
  private RegisterWhooIdViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Lazy class key stores the class by name, so the view model class is not loaded just to build
     * the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RegisterWhooIdViewModel.class)
    public abstract ViewModel binds(RegisterWhooIdViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters. The constant true marks this class as a Hilt view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RegisterWhooIdViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
