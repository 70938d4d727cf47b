/*
 * Sets the feature provider field on a MapsViewModel after it is constructed, taking a value from
 * the stored provider on each injectMembers call.
 */
package app.whoo.ui.maps;

import app.whoo.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsViewModel_MembersInjector implements MembersInjector<MapsViewModel> {
  /**
   * Holds a Provider of FeatureProvider; the field name leaves off the Provider suffix used
   * elsewhere.
   */
  private final Provider<FeatureProvider> featureProvider;

  public MapsViewModel_MembersInjector(Provider<FeatureProvider> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<MapsViewModel> create(Provider<FeatureProvider> featureProvider) {
    return new MapsViewModel_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(MapsViewModel instance) {
    injectFeatureProvider(instance, featureProvider.get());
  }

  public static void injectFeatureProvider(MapsViewModel instance,
      FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }
}
