/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean, so the key-set entry can be
 * requested like any other binding.
 */
package app.whoo.ui.yourworld.footprint.upload;

import dagger.internal.Factory;

public final class FootprintsDownloadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FootprintsDownloadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FootprintsDownloadViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Defers creating the single shared instance until create() first touches it, relying on JVM
   * class initialization to run it once.
   */
  private static final class InstanceHolder {
    private static final FootprintsDownloadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FootprintsDownloadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
