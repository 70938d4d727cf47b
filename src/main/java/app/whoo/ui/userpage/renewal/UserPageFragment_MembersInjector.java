/*
 * Fills the three injected fields of a UserPageFragment from Providers captured at construction.
 * injectMembers asks each Provider for one instance per call, in a fixed order: shared-preferences
 * helper, then FeatureProvider, then FragmentPageRepository. The first value goes through the
 * gatekeeper injector's static setter and the other two through this class's setters. If a
 * Provider throws, the fields after it stay unset.
 */
package app.whoo.ui.userpage.renewal;

import app.whoo.FeatureProvider;
import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserPageFragment_MembersInjector implements MembersInjector<UserPageFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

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

  // Static counterpart of the constructor; it only stores the three Providers and resolves none of
  // them.
  public static MembersInjector<UserPageFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new UserPageFragment_MembersInjector(sharedPreferencesHelperProvider, featureProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(UserPageFragment instance) {
    // The gatekeeper injector's static setter accepts this fragment, so the helper is assigned
    // there rather than here.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFeatureProvider(instance, featureProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // Public static so the field can be set without a Provider; it assigns directly with no null
  // check, so the field cannot be private.
  public static void injectFeatureProvider(UserPageFragment instance,
      FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }

  // Same pattern as injectFeatureProvider: a direct assignment with no null check.
  public static void injectFragmentPageRepository(UserPageFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
