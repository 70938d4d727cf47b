package app.whoo.ui.premium;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers WhatsUpHistoryViewModel in the view model maps; the private constructor blocks
 * instantiation.
 */
public final class WhatsUpHistoryViewModel_HiltModules {
  private WhatsUpHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters; the true value carries nothing.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WhatsUpHistoryViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Same class key as the entry above, so both maps line up.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WhatsUpHistoryViewModel.class)
    public abstract ViewModel binds(WhatsUpHistoryViewModel vm);
  }
}
