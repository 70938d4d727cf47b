package app.whoo.ui.setting.help.delete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Only a holder. The private constructors stop anyone instantiating these modules.
 */
public final class SettingDeleteViewModel_HiltModules {
  private SettingDeleteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the ViewModel to the ViewModel map under its class key, so it can be found by type.
     */
    @Binds
    @LazyClassKey(SettingDeleteViewModel.class)
    @IntoMap
    public abstract ViewModel binds(SettingDeleteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker. The class key is what matters.
     */
    @Provides
    @LazyClassKey(SettingDeleteViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
