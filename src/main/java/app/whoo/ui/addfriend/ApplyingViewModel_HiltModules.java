package app.whoo.ui.addfriend;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ApplyingViewModel_HiltModules {
  private ApplyingViewModel_HiltModules() {
  }

  /**
   * Adds ApplyingViewModel to the ViewModel map under a lazy class key. The class is not loaded
   * until it is looked up.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ApplyingViewModel.class)
    public abstract ViewModel binds(ApplyingViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the class key. The value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ApplyingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
