/*
 * Provides the MyQrViewModel key string through a stateless Dagger Factory; create() returns its
 * single instance, which InstanceHolder builds on first use. provide() forwards to
 * KeyModule.provide() and throws if it yields null.
 */
package app.whoo.ui.qr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyQrViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyQrViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyQrViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyQrViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyQrViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
