package app.whoo.ui.maps.render_type;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers RenderTypeViewModel with Hilt's view model lookup.
 */
public final class RenderTypeViewModel_HiltModules {
  private RenderTypeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the KeyModule string exactly. Both are the fully qualified class
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("app.whoo.ui.maps.render_type.RenderTypeViewModel")
    public abstract ViewModel binds(RenderTypeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "app.whoo.ui.maps.render_type.RenderTypeViewModel";
    }
  }
}
