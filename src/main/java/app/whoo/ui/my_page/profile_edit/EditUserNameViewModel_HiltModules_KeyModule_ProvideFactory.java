/*
 * Exposes KeyModule.provide to Dagger as a Factory of String. The factory holds no state, so
 * create always returns one shared instance.
 */
package app.whoo.ui.my_page.profile_edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditUserNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditUserNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @SuppressWarnings("KotlinInternal")
  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, because a provided value
    // may not be null.
    return Preconditions.checkNotNullFromProvides(EditUserNameViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays building the single instance until create first runs, and JVM class
  // initialization makes that happen only once.
  private static final class InstanceHolder {
    private static final EditUserNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditUserNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
