package app.whoo.ui.qr;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers RegisterQRCodeShareViewModel in the view model maps; the private constructor blocks
 * instantiation.
 */
public final class RegisterQRCodeShareViewModel_HiltModules {
  private RegisterQRCodeShareViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence is used. The returned true carries no meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RegisterQRCodeShareViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Must share the class key above, or the view model cannot be found.
     */
    @Binds
    @IntoMap
    @LazyClassKey(RegisterQRCodeShareViewModel.class)
    public abstract ViewModel binds(RegisterQRCodeShareViewModel vm);
  }
}
