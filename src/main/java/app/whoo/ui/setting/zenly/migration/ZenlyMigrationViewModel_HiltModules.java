/*
 * Registers ZenlyMigrationViewModel with Hilt's view-model lookup through two modules. BindsModule
 * is installed in ViewModelComponent and adds the view model to a map of ViewModel instances keyed
 * by class. KeyModule is installed in the activity-retained component and puts the same class key
 * into a key set, which marks the class as one that Hilt can create.
 */
package app.whoo.ui.setting.zenly.migration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = ZenlyMigrationViewModel.class
)
public final class ZenlyMigrationViewModel_HiltModules {
  /**
   * Private constructor: this outer class only groups the two nested modules.
   */
  private ZenlyMigrationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than Provides: the map entry is the injected ZenlyMigrationViewModel itself,
     * viewed as a ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ZenlyMigrationViewModel.class)
    public abstract ViewModel binds(ZenlyMigrationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters for the key set. The boolean value just fills the map entry.
     */
    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ZenlyMigrationViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
