/*
 * Sets the single injected field of a MainNavigationView. On each call, injectMembers takes one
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
public final class MainNavigationView_MembersInjector implements MembersInjector<MainNavigationView> {
  private final Provider<FeatureProvider> featureProvider;

  public MainNavigationView_MembersInjector(Provider<FeatureProvider> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<MainNavigationView> create(
      Provider<FeatureProvider> featureProvider) {
    return new MainNavigationView_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(MainNavigationView instance) {
    injectFeatureProvider(instance, featureProvider.get());
  }

  // Callable without an injector instance; assigns the value as given, with no null check.
  public static void injectFeatureProvider(MainNavigationView instance,
      FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }
}
