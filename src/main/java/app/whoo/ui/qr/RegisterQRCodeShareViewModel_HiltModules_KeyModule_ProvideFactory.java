/*
 * Factory for the RegisterQRCodeShareViewModel key-set entry: get() boxes the true returned by
 * KeyModule.provide, and create() returns the one instance kept in a holder class.
 */
package app.whoo.ui.qr;

import dagger.internal.Factory;

public final class RegisterQRCodeShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RegisterQRCodeShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RegisterQRCodeShareViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE on the holder's first use, which comes from create().
   */
  private static final class InstanceHolder {
    private static final RegisterQRCodeShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterQRCodeShareViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
