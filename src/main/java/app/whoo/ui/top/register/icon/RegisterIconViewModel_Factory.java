/*
 * Builds a RegisterIconViewModel from an S3 repository and a preferences helper. create stores the
 * two providers. get() reads a value from each provider and passes both to newInstance, which
 * calls the constructor.
 */
package app.whoo.ui.top.register.icon;

import app.whoo.SharedPreferencesHelper;
import app.whoo.repository.AwsS3Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterIconViewModel_Factory implements Factory<RegisterIconViewModel> {
  private final Provider<AwsS3Repository> s3RepositoryProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  public RegisterIconViewModel_Factory(Provider<AwsS3Repository> s3RepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    this.s3RepositoryProvider = s3RepositoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
  }

  @Override
  public RegisterIconViewModel get() {
    // Arguments go in constructor order, S3 repository first. Each call builds a new view model,
    // and nothing is cached here.
    return newInstance(s3RepositoryProvider.get(), sharedPreferencesHelperProvider.get());
  }

  public static RegisterIconViewModel_Factory create(
      Provider<AwsS3Repository> s3RepositoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
    return new RegisterIconViewModel_Factory(s3RepositoryProvider, sharedPreferencesHelperProvider);
  }

  /**
   * Static so that code already holding both dependencies can build the view model without
   * providers.
   */
  public static RegisterIconViewModel newInstance(AwsS3Repository s3Repository,
      SharedPreferencesHelper sharedPreferencesHelper) {
    return new RegisterIconViewModel(s3Repository, sharedPreferencesHelper);
  }
}
