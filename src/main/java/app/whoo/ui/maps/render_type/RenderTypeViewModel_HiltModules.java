/*
 * Registers RenderTypeViewModel with Hilt. BindsModule, installed in ViewModelComponent, adds the
 * view model to a map keyed by its fully qualified class name. KeyModule, installed in
 * ActivityRetainedComponent, contributes that same name into a set of strings. Both literals must
 * stay identical to the class's fully qualified name.
 */
package app.whoo.ui.maps.render_type;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = RenderTypeViewModel.class
)
public final class RenderTypeViewModel_HiltModules {
  private RenderTypeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("app.whoo.ui.maps.render_type.RenderTypeViewModel")
    public abstract ViewModel binds(RenderTypeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is the same one used as the StringKey in BindsModule.
      return "app.whoo.ui.maps.render_type.RenderTypeViewModel";
    }
  }
}
