/*
 * Builds IconChangeViewModel instances from an S3 repository provider and a current-user
 * repository provider. get() pulls one value from each provider and passes them to newInstance,
 * which calls the constructor with the S3 repository first. create only wraps the providers and
 * resolves nothing until get() runs.
 */
package app.whoo.ui.setting.account.iconChange;

import app.whoo.repository.AwsS3Repository;
import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IconChangeViewModel_Factory implements Factory<IconChangeViewModel> {
  private final Provider<AwsS3Repository> s3RepositoryProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public IconChangeViewModel_Factory(Provider<AwsS3Repository> s3RepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.s3RepositoryProvider = s3RepositoryProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public IconChangeViewModel get() {
    // Every get() call constructs a new view model. Nothing is cached here, so the view model's
    // lifetime is left to whoever holds it.
    return newInstance(s3RepositoryProvider.get(), currentUserRepositoryProvider.get());
  }

  public static IconChangeViewModel_Factory create(Provider<AwsS3Repository> s3RepositoryProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new IconChangeViewModel_Factory(s3RepositoryProvider, currentUserRepositoryProvider);
  }

  public static IconChangeViewModel newInstance(AwsS3Repository s3Repository,
      CurrentUserRepository currentUserRepository) {
    return new IconChangeViewModel(s3Repository, currentUserRepository);
  }
}
