/*
 * Creates MyPageViewModel instances for Dagger in two steps. First the constructor receives a
 * Context and the current-user, friend and account repositories. Then a FeatureProvider is set on
 * the instance's field through MyPageViewModel_MembersInjector. get() performs both steps.
 * newInstance covers only the constructor, so a caller using it directly must set featureProvider
 * itself.
 */
package app.whoo.ui.mypage;

import android.content.Context;

import app.whoo.FeatureProvider;
import app.whoo.repository.AccountRepository;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FriendRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPageViewModel_Factory implements Factory<MyPageViewModel> {
  private final Provider<Context> applicationProvider;

  private final Provider<CurrentUserRepository> currentProvider;

  private final Provider<FriendRepository> friendRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<FeatureProvider> featureProvider;

  public MyPageViewModel_Factory(Provider<Context> applicationProvider,
      Provider<CurrentUserRepository> currentProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    this.applicationProvider = applicationProvider;
    this.currentProvider = currentProvider;
    this.friendRepositoryProvider = friendRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.featureProvider = featureProvider;
  }

  @Override
  public MyPageViewModel get() {
    MyPageViewModel instance = newInstance(applicationProvider.get(), currentProvider.get(), friendRepositoryProvider.get(), accountRepositoryProvider.get());
    // The feature provider is assigned only after the constructor returns, so the MyPageViewModel
    // constructor and its initializers cannot yet see the injected value.
    MyPageViewModel_MembersInjector.injectFeatureProvider(instance, featureProvider.get());
    return instance;
  }

  public static MyPageViewModel_Factory create(Provider<Context> applicationProvider,
      Provider<CurrentUserRepository> currentProvider,
      Provider<FriendRepository> friendRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<FeatureProvider> featureProvider) {
    return new MyPageViewModel_Factory(applicationProvider, currentProvider, friendRepositoryProvider, accountRepositoryProvider, featureProvider);
  }

  /**
   * Argument order must match the MyPageViewModel constructor: context, current-user repository,
   * friend repository, account repository.
   */
  public static MyPageViewModel newInstance(Context application, CurrentUserRepository current,
      FriendRepository friendRepository, AccountRepository accountRepository) {
    return new MyPageViewModel(application, current, friendRepository, accountRepository);
  }
}
