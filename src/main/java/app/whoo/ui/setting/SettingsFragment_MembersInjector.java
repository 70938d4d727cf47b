/*
 * Fills three injectable fields of a SettingsFragment from providers held since construction.
 * injectMembers fetches one value from each provider. It sets the shared-preferences helper first,
 * through the Gatekeeper bottom-sheet injector's static setter, then the feature provider, then
 * the page repository, each through this class's static setters. create only wraps the
 * constructor.
 */
package app.whoo.ui.setting;

import app.whoo.FeatureProvider;
import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  /**
   * This field holds a Provider of FeatureProvider under the bare name featureProvider, so
   * featureProvider.get() yields the FeatureProvider object itself.
   */
  private final Provider<FeatureProvider> featureProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public SettingsFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.featureProvider = featureProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new SettingsFragment_MembersInjector(sharedPreferencesHelperProvider, featureProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The helper is written by the Gatekeeper injector, which accepts this fragment as its
    // instance argument. The two fields that follow are set by setters in this class.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFeatureProvider(instance, featureProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * This is a static direct field assignment. The page-repository setter below works the same way,
   * and each can be called alone to set one field.
   */
  public static void injectFeatureProvider(SettingsFragment instance,
      FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }

  public static void injectFragmentPageRepository(SettingsFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
