package app.whoo.ui.setting.zenly.migration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ZenlyMigrationViewModel_HiltModules {
  private ZenlyMigrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the view model under its class key so Hilt's view model factory can create it on
     * request.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ZenlyMigrationViewModel.class)
    public abstract ViewModel binds(ZenlyMigrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the class as a Hilt view model; only the key counts, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ZenlyMigrationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
