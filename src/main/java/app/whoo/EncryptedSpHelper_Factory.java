/*
 * Supplies EncryptedSpHelper instances to Dagger. get() fetches a Context from the stored Provider
 * on each call and passes it to newInstance, so every call builds a new helper. create wraps a
 * Provider in a new factory, and newInstance builds a helper directly from a Context.
 */
package app.whoo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EncryptedSpHelper_Factory implements Factory<EncryptedSpHelper> {
  private final Provider<Context> contextProvider;

  public EncryptedSpHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptedSpHelper get() {
    return newInstance(contextProvider.get());
  }

  public static EncryptedSpHelper_Factory create(Provider<Context> contextProvider) {
    return new EncryptedSpHelper_Factory(contextProvider);
  }

  public static EncryptedSpHelper newInstance(Context context) {
    return new EncryptedSpHelper(context);
  }
}
