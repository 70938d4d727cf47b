/*
 * Fills a RegisterPasswordFragment's injected fields from two providers. On each injectMembers
 * call, one value is pulled from each provider and written into the fragment: the
 * shared-preferences helper goes through the Gatekeeper fragment injector, and the page repository
 * is set directly.
 */
package app.whoo.ui.top.register.password;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPasswordFragment_MembersInjector implements MembersInjector<RegisterPasswordFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public RegisterPasswordFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<RegisterPasswordFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new RegisterPasswordFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(RegisterPasswordFragment instance) {
    // The helper is stored through GatekeeperFragment_MembersInjector, so that injector decides
    // which field receives it. Both providers are queried on every call, so each injection gets
    // whatever instance its binding hands out.
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(RegisterPasswordFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // A direct field write, so fragmentPageRepository must stay visible to this package.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
