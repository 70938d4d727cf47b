/*
 * Exposes KeyModule.provide()'s constant as a Dagger Factory of Boolean. create() returns one
 * shared instance from a holder class, and get() boxes the static provide() result.
 */
package app.whoo.ui.message.reaction;

import dagger.internal.Factory;

public final class EditReactionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditReactionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditReactionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built once, when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final EditReactionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditReactionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
