/*
 * Registers MapsViewModel with Hilt under its fully qualified class name. KeyModule adds the name
 * to the key set in ActivityRetainedComponent, and BindsModule maps the same string to the
 * ViewModel in ViewModelComponent. A mismatch between the two literals breaks the lookup.
 */
package app.whoo.ui.maps;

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
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = MapsViewModel.class
)
public final class MapsViewModel_HiltModules {
  private MapsViewModel_HiltModules() {
  }

  @Module

  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey value in BindsModule below.
      return "app.whoo.ui.maps.MapsViewModel";
    }
  }

  @Module

  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("app.whoo.ui.maps.MapsViewModel")
    public abstract ViewModel binds(MapsViewModel vm);
  }
}
