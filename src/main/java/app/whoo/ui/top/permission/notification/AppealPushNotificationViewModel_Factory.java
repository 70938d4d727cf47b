/*
 * Builds an AppealPushNotificationViewModel from a FirebaseRepository and a CurrentUserRepository.
 * get() resolves both providers and delegates to newInstance, which takes instances that are
 * already resolved.
 */
package app.whoo.ui.top.permission.notification;

import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating a AppealPushNotificationViewModel.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppealPushNotificationViewModel_Factory implements Factory<AppealPushNotificationViewModel> {
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;

    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

    public AppealPushNotificationViewModel_Factory(
            Provider<FirebaseRepository> firebaseRepositoryProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider) {
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    }

    @Override
    public AppealPushNotificationViewModel get() {
        // Arguments are evaluated left to right: the Firebase provider is queried first, then the
        // current-user provider. If the first throws, the second is never queried. Every call
        // builds a new ViewModel.
        return newInstance(firebaseRepositoryProvider.get(), currentUserRepositoryProvider.get());
    }

    // Stores both providers unresolved; the argument order must match the constructor's.
    public static AppealPushNotificationViewModel_Factory create(
            Provider<FirebaseRepository> firebaseRepositoryProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider) {
        return new AppealPushNotificationViewModel_Factory(firebaseRepositoryProvider, currentUserRepositoryProvider);
    }

    // A straight constructor call; neither argument is checked for null.
    public static AppealPushNotificationViewModel newInstance(
            FirebaseRepository firebaseRepository, CurrentUserRepository currentUserRepository) {
        return new AppealPushNotificationViewModel(firebaseRepository, currentUserRepository);
    }
}
