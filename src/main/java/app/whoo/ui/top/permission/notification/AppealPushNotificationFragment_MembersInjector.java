/*
 * Fills an AppealPushNotificationFragment with its two injected dependencies. The
 * shared-preferences helper is delegated to GatekeeperFragment_MembersInjector's static setter,
 * and the page repository is assigned directly. Providers are held rather than instances, so each
 * injectMembers call fetches fresh values from them at that moment.
 */
package app.whoo.ui.top.permission.notification;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class AppealPushNotificationFragment_MembersInjector implements MembersInjector<AppealPushNotificationFragment> {
    private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

    private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

    public AppealPushNotificationFragment_MembersInjector(
            Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
            Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
        this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
    }

    // Static creation path for the component, identical in effect to the constructor.
    public static MembersInjector<AppealPushNotificationFragment> create(
            Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
            Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
        return new AppealPushNotificationFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
    }

    @Override
    public void injectMembers(AppealPushNotificationFragment instance) {
        // The helper is injected before the repository. Both providers are called each time; a
        // null provider raises a NullPointerException at this point.
        GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
        injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
    }

    public static void injectFragmentPageRepository(AppealPushNotificationFragment instance,
                                                    FragmentPageRepository fragmentPageRepository) {
        // A direct assignment, so fragmentPageRepository must be a non-private field reachable
        // from this package.
        instance.fragmentPageRepository = fragmentPageRepository;
    }
}
