/*
 * Registers FootprintsDownloadViewModel with Hilt's view model lookup through two map
 * contributions. BindsModule, installed in ViewModelComponent, maps the class key to the view
 * model so it can be created by type. KeyModule, installed in ActivityRetainedComponent, adds the
 * same class key to the key set with a true value.
 */
package app.whoo.ui.yourworld.footprint.upload;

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
    topLevelClass = FootprintsDownloadViewModel.class
)
public final class FootprintsDownloadViewModel_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; only its nested modules are
   * used.
   */
  private FootprintsDownloadViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(FootprintsDownloadViewModel.class)
    public abstract ViewModel binds(FootprintsDownloadViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(FootprintsDownloadViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
