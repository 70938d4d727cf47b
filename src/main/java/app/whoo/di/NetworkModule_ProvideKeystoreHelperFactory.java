/*
 * Supplies an EncryptedSpHelper to Dagger by taking a Context from the injected provider and
 * passing it to the NetworkModule singleton's provideKeystoreHelper.
 */
package app.whoo.di;

import android.content.Context;

import app.whoo.EncryptedSpHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideKeystoreHelperFactory implements Factory<EncryptedSpHelper> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideKeystoreHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptedSpHelper get() {
    // Nothing is cached here: each get() runs the module method again with the Context the
    // provider returns.
    return provideKeystoreHelper(contextProvider.get());
  }

  public static NetworkModule_ProvideKeystoreHelperFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideKeystoreHelperFactory(contextProvider);
  }

  public static EncryptedSpHelper provideKeystoreHelper(Context context) {
    // A null result from the module fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideKeystoreHelper(context));
  }
}
