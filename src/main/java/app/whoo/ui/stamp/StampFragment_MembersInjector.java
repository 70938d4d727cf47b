/*
 * Fills StampFragment's three injected fields from providers stored at construction. injectMembers
 * first sets the shared-preferences field through the gatekeeper bottom-sheet base injector. It
 * then sets the feature-provider and page-repository fields through this class's own static
 * setters. Each provider is asked for a new value on every injectMembers call.
 */
package app.whoo.ui.stamp;

import app.whoo.FeatureProvider;
import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StampFragment_MembersInjector implements MembersInjector<StampFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  /**
   * Despite the name, this field is a Provider that yields a FeatureProvider. Call get() to obtain
   * the object that is injected.
   */
  private final Provider<FeatureProvider> featureProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public StampFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.featureProvider = featureProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<StampFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new StampFragment_MembersInjector(sharedPreferencesHelperProvider, featureProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(StampFragment instance) {
    // The base type declares this field, so its own injector's setter is used. The two fields
    // declared on StampFragment follow.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFeatureProvider(instance, featureProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Static setters let a component inject a single field without an injector instance. Direct
   * field writes require the field to be visible from this package.
   */
  public static void injectFeatureProvider(StampFragment instance,
      FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }

  public static void injectFragmentPageRepository(StampFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
