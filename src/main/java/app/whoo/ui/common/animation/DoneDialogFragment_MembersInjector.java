/*
 * Sets the two injected fields of a DoneDialogFragment from Dagger providers. The constructor only
 * stores the providers, and injectMembers asks each one for a value on every call, so whether
 * instances are shared depends on the scopes of their bindings.
 */
package app.whoo.ui.common.animation;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DoneDialogFragment_MembersInjector implements MembersInjector<DoneDialogFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public DoneDialogFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    // Providers are kept, not called, so no dependency is created until injectMembers runs.
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<DoneDialogFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new DoneDialogFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(DoneDialogFragment instance) {
    // The preferences helper is set through the gatekeeper dialog base's static injector, and
    // before the dialog's own field, following Dagger's superclass-first order.
    GatekeeperDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(DoneDialogFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Plain field write, so fragmentPageRepository must be visible to this package; a null
    // argument is stored unchanged.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
