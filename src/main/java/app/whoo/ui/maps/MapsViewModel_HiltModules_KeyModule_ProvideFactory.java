/*
 * Exposes MapsViewModel's KeyModule.provide() as a Factory<String>; it holds no state, so one
 * shared instance is enough.
 */
package app.whoo.ui.maps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MapsViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the instance is built lazily and thread-safely on the first call to create.
  private static final class InstanceHolder {
    private static final MapsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
