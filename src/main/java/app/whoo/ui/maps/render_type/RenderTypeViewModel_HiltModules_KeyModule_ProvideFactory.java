/*
 * Dagger Factory that supplies RenderTypeViewModel's key string from KeyModule.provide. create
 * returns one shared instance held in a holder class, and provide passes the value through
 * Dagger's not-null check for provided values.
 */
package app.whoo.ui.maps.render_type;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RenderTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RenderTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RenderTypeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization creates INSTANCE only when create first reads InstanceHolder.
   */
  private static final class InstanceHolder {
    private static final RenderTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RenderTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
