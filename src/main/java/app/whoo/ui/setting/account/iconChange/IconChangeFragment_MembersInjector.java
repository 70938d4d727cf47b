/*
 * Fills an IconChangeFragment's injected fields from two providers. injectMembers first sets the
 * shared preferences helper through the gatekeeper bottom sheet fragment's injector, then sets the
 * page repository. The static setter below does that second step on its own, for a caller that
 * already holds both objects.
 */
package app.whoo.ui.setting.account.iconChange;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconChangeFragment_MembersInjector implements MembersInjector<IconChangeFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public IconChangeFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<IconChangeFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new IconChangeFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(IconChangeFragment instance) {
    // Each provider is queried on every injectMembers call. Whether the fragment gets a fresh or a
    // shared object therefore depends on that provider's binding, not on this class.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(IconChangeFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // The direct assignment needs fragmentPageRepository to be non-private and visible inside this
    // package.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
