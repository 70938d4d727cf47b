/*
 * Fills the injectable fields of a RecommendYourWorldFragment from two providers. On each call,
 * injectMembers takes a SharedPreferencesHelper and a FragmentPageRepository and assigns them in
 * that order. The helper goes through GatekeeperBottomSheetDialogFragment_MembersInjector, and the
 * repository goes through this class's own setter.
 */
package app.whoo.ui.yourworld;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendYourWorldFragment_MembersInjector implements MembersInjector<RecommendYourWorldFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public RecommendYourWorldFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<RecommendYourWorldFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new RecommendYourWorldFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(RecommendYourWorldFragment instance) {
    // Uses the bottom-sheet Gatekeeper injector's setter, not the fragment one, because that is
    // the setter whose parameter type accepts this fragment.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * A direct field write with no null check, which requires fragmentPageRepository to be visible
   * from this package. Being static lets callers set the field without a provider.
   */
  public static void injectFragmentPageRepository(RecommendYourWorldFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
