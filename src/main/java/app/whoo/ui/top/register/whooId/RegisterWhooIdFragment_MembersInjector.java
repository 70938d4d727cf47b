/*
 * Fills the two injected fields of a RegisterWhooIdFragment: a SharedPreferencesHelper and a
 * FragmentPageRepository. The constructor and create keep providers rather than instances, so
 * nothing is resolved until injectMembers runs. That method pulls one value from each provider and
 * writes it into the fragment.
 */
package app.whoo.ui.top.register.whooId;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterWhooIdFragment_MembersInjector implements MembersInjector<RegisterWhooIdFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public RegisterWhooIdFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<RegisterWhooIdFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new RegisterWhooIdFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(RegisterWhooIdFragment instance) {
    // The helper is set through GatekeeperFragment_MembersInjector, which reuses that type's rule
    // for the field. It is assigned before the page repository.
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance; it assigns the value
   * as given, with no null check.
   */
  public static void injectFragmentPageRepository(RegisterWhooIdFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
