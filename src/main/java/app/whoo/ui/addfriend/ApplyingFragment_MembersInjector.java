/*
 * Fills the two injectable fields of an ApplyingFragment from two providers. The shared
 * preferences helper is written by the GatekeeperFragment injector's static method, and the page
 * repository is assigned here. Each injectMembers call fetches from both providers anew, so
 * instance sharing is decided by the providers.
 */
package app.whoo.ui.addfriend;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplyingFragment_MembersInjector implements MembersInjector<ApplyingFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public ApplyingFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<ApplyingFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new ApplyingFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(ApplyingFragment instance) {
    // The preferences helper goes through the GatekeeperFragment injector. For ApplyingFragment,
    // that injector owns how the field is written.
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // Writes the field straight from the argument without a null check. The field must therefore
  // stay reachable from this package.
  public static void injectFragmentPageRepository(ApplyingFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
