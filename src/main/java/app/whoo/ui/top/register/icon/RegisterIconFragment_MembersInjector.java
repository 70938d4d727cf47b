/*
 * Sets the injected fields of a RegisterIconFragment from two providers. injectMembers reads each
 * provider on every call. It passes the preferences helper to the gatekeeper fragment injector's
 * static method, then assigns the page repository through this class's own static method.
 */
package app.whoo.ui.top.register.icon;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterIconFragment_MembersInjector implements MembersInjector<RegisterIconFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public RegisterIconFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<RegisterIconFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new RegisterIconFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(RegisterIconFragment instance) {
    // The inherited gatekeeper field is set first, following Dagger's supertype-first order. The
    // binding behind each provider decides whether injections share one instance.
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(RegisterIconFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Assigns the field directly, so it must not be private. Being static, it can be reused by an
    // injector for a subclass.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
