package app.whoo.ui.qr;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers QrViewModel in the view model maps; the private constructor blocks instantiation.
 */
public final class QrViewModel_HiltModules {
  private QrViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is never read. The class key itself marks the view model as injectable.
     */
    @Provides
    @IntoMap
    @LazyClassKey(QrViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Shares the key above so the lookup finds this binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(QrViewModel.class)
    public abstract ViewModel binds(QrViewModel vm);
  }
}
