/*
 * Sets StampViewModel's featureProvider field after the view model has been constructed. The value
 * is taken from the stored provider each time injectMembers runs.
 */
package app.whoo.ui.stamp;

import app.whoo.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StampViewModel_MembersInjector implements MembersInjector<StampViewModel> {
  /**
   * A Provider that yields the FeatureProvider to be written into the view model.
   */
  private final Provider<FeatureProvider> featureProvider;

  public StampViewModel_MembersInjector(Provider<FeatureProvider> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<StampViewModel> create(
      Provider<FeatureProvider> featureProvider) {
    return new StampViewModel_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(StampViewModel instance) {
    injectFeatureProvider(instance, featureProvider.get());
  }

  public static void injectFeatureProvider(StampViewModel instance,
      FeatureProvider featureProvider) {
    // Writes the field directly, so it must not be private.
    instance.featureProvider = featureProvider;
  }
}
