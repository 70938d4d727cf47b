/*
 * Fills three injected fields of a UserPageFragment: a SharedPreferencesHelper, a FeatureProvider
 * and a FragmentPageRepository. Each value comes from a provider held since construction.
 * injectMembers reads one value from each, in the order helper, feature provider, repository, and
 * writes it into the fragment.
 */
package app.whoo.ui.userpage;

import app.whoo.FeatureProvider;
import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPageFragment_MembersInjector implements MembersInjector<UserPageFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  /**
   * This field holds the Provider that wraps FeatureProvider, not a FeatureProvider itself;
   * calling get() on it yields the instance.
   */
  private final Provider<FeatureProvider> featureProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public UserPageFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.featureProvider = featureProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<UserPageFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new UserPageFragment_MembersInjector(sharedPreferencesHelperProvider, featureProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(UserPageFragment instance) {
    // The helper goes through GatekeeperBottomSheetDialogFragment_MembersInjector, which reuses
    // that type's field-setting rule. The other two fields are then set by this class's own static
    // methods.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFeatureProvider(instance, featureProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, with no null check; it is public and static so a caller can set it
   * without an injector instance.
   */
  public static void injectFeatureProvider(UserPageFragment instance,
      FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }

  public static void injectFragmentPageRepository(UserPageFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
