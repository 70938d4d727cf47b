/*
 * Supplies the ApplyForFriendViewModel key string as a Dagger Factory with no state. create()
 * returns one instance that InstanceHolder builds on first use. provide() forwards to
 * KeyModule.provide() and throws if it returns null.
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
public final class ApplyForFriendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApplyForFriendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApplyForFriendViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ApplyForFriendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplyForFriendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
