/*
 * Creates MapOptionViewModel by passing an encrypted shared-preferences helper to its constructor,
 * with no field injection afterwards. create() wraps the provider, and newInstance() does the
 * construction.
 */
package app.whoo.ui.setting.mapOption;

import app.whoo.EncryptedSpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapOptionViewModel_Factory implements Factory<MapOptionViewModel> {
  private final Provider<EncryptedSpHelper> encryptedSpHelperProvider;

  public MapOptionViewModel_Factory(Provider<EncryptedSpHelper> encryptedSpHelperProvider) {
    this.encryptedSpHelperProvider = encryptedSpHelperProvider;
  }

  @Override
  public MapOptionViewModel get() {
    // Pulls a helper and constructs a view model on every call, so get() never returns a cached
    // instance.
    return newInstance(encryptedSpHelperProvider.get());
  }

  public static MapOptionViewModel_Factory create(Provider<EncryptedSpHelper> encryptedSpHelperProvider) {
    return new MapOptionViewModel_Factory(encryptedSpHelperProvider);
  }

  public static MapOptionViewModel newInstance(EncryptedSpHelper encryptedSpHelper) {
    return new MapOptionViewModel(encryptedSpHelper);
  }
}
