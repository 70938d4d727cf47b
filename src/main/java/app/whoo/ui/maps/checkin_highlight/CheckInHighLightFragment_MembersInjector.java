/*
 * Fills the injected fields of a CheckInHighLightFragment from two stored providers. The
 * shared-preferences helper is set through the GatekeeperFragment injector, and the page
 * repository is assigned here. The constructor and create only keep the providers, so nothing is
 * fetched until injectMembers runs.
 */
package app.whoo.ui.maps.checkin_highlight;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckInHighLightFragment_MembersInjector implements MembersInjector<CheckInHighLightFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public CheckInHighLightFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<CheckInHighLightFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new CheckInHighLightFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  /**
   * Fills the inherited field first and this class's own field second. Each provider's get is
   * called once for each call to this method.
   */
  @Override
  public void injectMembers(CheckInHighLightFragment instance) {
    GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can set the field without a provider. It
   * writes the field directly, so that field cannot be private to the fragment.
   */
  public static void injectFragmentPageRepository(CheckInHighLightFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
