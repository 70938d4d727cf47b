package app.whoo.ui.setting.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingAboutViewModel_HiltModules {
  private SettingAboutViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers SettingAboutViewModel under its lazy class key; the value is always true, so only
     * the key carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SettingAboutViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as ViewModel under the same class key, so a lookup by class finds it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingAboutViewModel.class)
    public abstract ViewModel binds(SettingAboutViewModel vm);
  }
}
