/*
 * Fills the three injected fields of an AlbumBottomSheetDialogFragment from Dagger providers.
 * injectMembers takes one value from each provider in order. The preferences helper goes through
 * the gatekeeper bottom sheet injector's static setter, which accepts this fragment. The page
 * repository and the feature provider go through the two setters here.
 */
package app.whoo.ui.message;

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
public final class AlbumBottomSheetDialogFragment_MembersInjector implements MembersInjector<AlbumBottomSheetDialogFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  // Named without the Provider suffix the other two fields use, but it still holds a provider, not
  // a FeatureProvider itself.
  private final Provider<FeatureProvider> featureProvider;

  public AlbumBottomSheetDialogFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<AlbumBottomSheetDialogFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    return new AlbumBottomSheetDialogFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider, featureProvider);
  }

  @Override
  public void injectMembers(AlbumBottomSheetDialogFragment instance) {
    // Set first, through the base injector's setter, so this field is written by code shared with
    // other fragments that use that setter; a change there affects this fragment too.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
    injectFeatureProvider(instance, featureProvider.get());
  }

  public static void injectFragmentPageRepository(AlbumBottomSheetDialogFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }

  // Static and callable without an injector instance; writes the value as given.
  public static void injectFeatureProvider(AlbumBottomSheetDialogFragment instance,
      FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }
}
