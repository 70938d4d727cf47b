/*
 * Supplies WhooDbPassphraseLocalDataSourceImpl objects to Dagger. The factory stores a Provider of
 * EncryptedSpHelper, and get() resolves it and passes the helper to newInstance, which calls the
 * constructor.
 */
package app.whoo.datasource.whoo_db;

import app.whoo.EncryptedSpHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhooDbPassphraseLocalDataSourceImpl_Factory implements Factory<WhooDbPassphraseLocalDataSourceImpl> {
  private final Provider<EncryptedSpHelper> keystoreHelperProvider;

  public WhooDbPassphraseLocalDataSourceImpl_Factory(
      Provider<EncryptedSpHelper> keystoreHelperProvider) {
    this.keystoreHelperProvider = keystoreHelperProvider;
  }

  @Override
  public WhooDbPassphraseLocalDataSourceImpl get() {
    // Every call yields a new data source; whether the helper it receives is shared depends on the
    // provider, not on this factory.
    return newInstance(keystoreHelperProvider.get());
  }

  public static WhooDbPassphraseLocalDataSourceImpl_Factory create(
      Provider<EncryptedSpHelper> keystoreHelperProvider) {
    return new WhooDbPassphraseLocalDataSourceImpl_Factory(keystoreHelperProvider);
  }

  public static WhooDbPassphraseLocalDataSourceImpl newInstance(
      EncryptedSpHelper keystoreHelper) {
    return new WhooDbPassphraseLocalDataSourceImpl(keystoreHelper);
  }
}
