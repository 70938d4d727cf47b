/*
 * Registers MapOptionViewModel for Hilt's view-model lookup. BindsModule, in the
 * ViewModelComponent, adds the view model to a map keyed lazily by its class. KeyModule, in the
 * ActivityRetainedComponent, puts the same class key into a key set. Private constructors keep the
 * outer holder and BindsModule from being instantiated elsewhere.
 */
package app.whoo.ui.setting.mapOption;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MapOptionViewModel.class
)
public final class MapOptionViewModel_HiltModules {
  private MapOptionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the injected MapOptionViewModel to the ViewModel type without a method body.
     */
    @Binds
    @IntoMap

    @HiltViewModelMap
    @LazyClassKey(MapOptionViewModel.class)
    public abstract ViewModel binds(MapOptionViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is just a marker; lookup depends on the class key's presence.
     */
    @Provides
    @IntoMap

    @HiltViewModelMap.KeySet
    @LazyClassKey(MapOptionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
