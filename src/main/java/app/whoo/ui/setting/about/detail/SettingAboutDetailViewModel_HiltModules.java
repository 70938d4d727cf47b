package app.whoo.ui.setting.about.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SettingAboutDetailViewModel_HiltModules {
  private SettingAboutDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts SettingAboutDetailViewModel's lazy class key in the map; the value is always true and
     * is never read for meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SettingAboutDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model as ViewModel under the identical class key, so lookup by class returns
     * it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SettingAboutDetailViewModel.class)
    public abstract ViewModel binds(SettingAboutDetailViewModel vm);
  }
}
