/*
 * Sets the featureProvider field on a SettingsViewModel that already exists. injectMembers pulls a
 * value from the stored Provider each time it runs. The static injectFeatureProvider lets a caller
 * that already holds a FeatureProvider assign it without building an injector.
 */
package app.whoo.ui.setting;

import app.whoo.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<FeatureProvider> featureProvider;

  public SettingsViewModel_MembersInjector(Provider<FeatureProvider> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<SettingsViewModel> create(
      Provider<FeatureProvider> featureProvider) {
    return new SettingsViewModel_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(SettingsViewModel instance) {
    // Provider.get() runs only when injectMembers is called, not when the injector is created.
    injectFeatureProvider(instance, featureProvider.get());
  }

  public static void injectFeatureProvider(SettingsViewModel instance,
      FeatureProvider featureProvider) {
    // Writes the field directly, replacing any value set earlier.
    instance.featureProvider = featureProvider;
  }
}
