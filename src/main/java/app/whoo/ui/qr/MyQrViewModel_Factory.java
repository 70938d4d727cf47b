/*
 * Creates MyQrViewModel instances for Dagger from a Context provider and a current-user repository
 * provider, both stored at construction. Each get() draws one value from each provider and passes
 * them, context first, through newInstance to the view model's constructor.
 */
package app.whoo.ui.qr;

import android.content.Context;

import app.whoo.repository.CurrentUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyQrViewModel_Factory implements Factory<MyQrViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  public MyQrViewModel_Factory(Provider<Context> contextProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
  }

  @Override
  public MyQrViewModel get() {
    return newInstance(contextProvider.get(), currentUserRepositoryProvider.get());
  }

  public static MyQrViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CurrentUserRepository> currentUserRepositoryProvider) {
    return new MyQrViewModel_Factory(contextProvider, currentUserRepositoryProvider);
  }

  // Usable directly when both dependencies are already at hand, skipping the providers.
  public static MyQrViewModel newInstance(Context context,
      CurrentUserRepository currentUserRepository) {
    return new MyQrViewModel(context, currentUserRepository);
  }
}
