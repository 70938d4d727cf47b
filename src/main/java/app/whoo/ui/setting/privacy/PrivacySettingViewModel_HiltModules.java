package app.whoo.ui.setting.privacy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PrivacySettingViewModel_HiltModules {
  private PrivacySettingViewModel_HiltModules() {
  }

  /**
   * Adds the view model to the ViewModel map under its class key. The key is lazy, so the class
   * loads only when requested.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PrivacySettingViewModel.class)
    public abstract ViewModel binds(PrivacySettingViewModel viewModel);
  }

  /**
   * Marks PrivacySettingViewModel as a Hilt view model. Only the key's presence matters, because
   * the value is always true.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PrivacySettingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
