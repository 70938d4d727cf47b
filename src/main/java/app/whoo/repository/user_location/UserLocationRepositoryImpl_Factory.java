/*
 * Supplies UserLocationRepositoryImpl objects to Dagger: each get() call fetches a UserLocationApi
 * from the stored provider and passes it to newInstance, which builds a new repository around it.
 */
package app.whoo.repository.user_location;

import app.whoo.api.UserLocationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocationRepositoryImpl_Factory implements Factory<UserLocationRepositoryImpl> {
  private final Provider<UserLocationApi> userLocationApiProvider;

  public UserLocationRepositoryImpl_Factory(Provider<UserLocationApi> userLocationApiProvider) {
    this.userLocationApiProvider = userLocationApiProvider;
  }

  @Override
  public UserLocationRepositoryImpl get() {
    // The API is fetched at call time, not in the constructor, so the repository receives whatever
    // the provider returns at that moment.
    return newInstance(userLocationApiProvider.get());
  }

  public static UserLocationRepositoryImpl_Factory create(
      Provider<UserLocationApi> userLocationApiProvider) {
    return new UserLocationRepositoryImpl_Factory(userLocationApiProvider);
  }

  public static UserLocationRepositoryImpl newInstance(UserLocationApi userLocationApi) {
    return new UserLocationRepositoryImpl(userLocationApi);
  }
}
