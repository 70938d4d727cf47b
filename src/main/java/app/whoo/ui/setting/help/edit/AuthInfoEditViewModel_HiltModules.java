package app.whoo.ui.setting.help.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthInfoEditViewModel_HiltModules {
  private AuthInfoEditViewModel_HiltModules() {
  }

  /**
   * Puts the view model into the ViewModel map under its class key. The lazy key avoids loading
   * the class until it is requested.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AuthInfoEditViewModel.class)
    public abstract ViewModel binds(AuthInfoEditViewModel viewModel);
  }

  /**
   * Marks this class as a Hilt view model. Only the key's presence matters, because the value is
   * always true.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthInfoEditViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
