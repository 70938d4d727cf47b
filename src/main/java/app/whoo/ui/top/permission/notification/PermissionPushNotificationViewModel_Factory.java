/*
 * Builds a PermissionPushNotificationViewModel from three dependencies: a FirebaseRepository, a
 * CurrentUserRepository and a SharedPreferencesHelper. get() resolves the three providers and
 * passes the results to newInstance. Callers that already hold ready instances can call
 * newInstance directly without any provider.
 */
package app.whoo.ui.top.permission.notification;

import app.whoo.SharedPreferencesHelper;
import app.whoo.repository.CurrentUserRepository;
import app.whoo.repository.FirebaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A factory for creating a PermissionPushNotificationViewModel.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PermissionPushNotificationViewModel_Factory implements Factory<PermissionPushNotificationViewModel> {
    private final Provider<FirebaseRepository> firebaseRepositoryProvider;

    private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

    private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

    // Keeps the three providers unresolved; nothing is fetched until get() runs.
    public PermissionPushNotificationViewModel_Factory(
            Provider<FirebaseRepository> firebaseRepositoryProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
        this.firebaseRepositoryProvider = firebaseRepositoryProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    }

    @Override
    public PermissionPushNotificationViewModel get() {
        // Arguments are evaluated left to right, so the Firebase provider is queried first and the
        // preferences helper last. If an earlier provider throws, the later ones are never
        // reached. Each call yields a new ViewModel.
        return newInstance(firebaseRepositoryProvider.get(), currentUserRepositoryProvider.get(), sharedPreferencesHelperProvider.get());
    }

    // The parameter order is Firebase, then current user, then preferences helper, the same as the
    // constructor.
    public static PermissionPushNotificationViewModel_Factory create(
            Provider<FirebaseRepository> firebaseRepositoryProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider) {
        return new PermissionPushNotificationViewModel_Factory(firebaseRepositoryProvider, currentUserRepositoryProvider, sharedPreferencesHelperProvider);
    }

    public static PermissionPushNotificationViewModel newInstance(
            FirebaseRepository firebaseRepository, CurrentUserRepository currentUserRepository,
            SharedPreferencesHelper sharedPreferencesHelper) {
        // Only a constructor call; the arguments pass through unchecked.
        return new PermissionPushNotificationViewModel(firebaseRepository, currentUserRepository, sharedPreferencesHelper);
    }
}
