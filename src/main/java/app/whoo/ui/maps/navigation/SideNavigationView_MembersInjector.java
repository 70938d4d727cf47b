/*
 * Sets the single injected field of a SideNavigationView. On each call, injectMembers takes one
 * FeatureProvider from the stored provider and hands it to the static setter, which writes the
 * view's field.
 */
package app.whoo.ui.maps.navigation;

import app.whoo.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SideNavigationView_MembersInjector implements MembersInjector<SideNavigationView> {
  private final Provider<FeatureProvider> featureProvider;

  public SideNavigationView_MembersInjector(Provider<FeatureProvider> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<SideNavigationView> create(
      Provider<FeatureProvider> featureProvider) {
    return new SideNavigationView_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(SideNavigationView instance) {
    injectFeatureProvider(instance, featureProvider.get());
  }

  // Callable without an injector instance; assigns the value as given, with no null check.
  public static void injectFeatureProvider(SideNavigationView instance,
      FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }
}
