/*
 * Fills a ForgotPasswordFragment's injected fields from two Dagger providers. The first is the
 * shared-preferences helper, which is set through the gatekeeper bottom-sheet base injector. The
 * second is the page repository, which is written straight into the fragment. create only wraps
 * the providers, and injectMembers pulls one value from each and assigns them in that order.
 */
package app.whoo.ui.top.login;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new ForgotPasswordFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // The helper field sits in the gatekeeper bottom-sheet superclass, so that class's own static
    // setter does the write rather than this injector.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(ForgotPasswordFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // A plain field write; the field cannot be private, since this class assigns it from the same
    // package.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
