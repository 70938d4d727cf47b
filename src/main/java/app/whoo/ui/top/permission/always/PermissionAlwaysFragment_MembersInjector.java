/*
 * Fills the two injected fields of a PermissionAlwaysFragment. The shared-preferences helper goes
 * in through GatekeeperFragment_MembersInjector's static setter, and the page repository is set by
 * a direct field write. The providers are kept unresolved until injectMembers runs, so each
 * injection receives whatever instances the providers yield at that moment.
 */
package app.whoo.ui.top.permission.always;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PermissionAlwaysFragment_MembersInjector implements MembersInjector<PermissionAlwaysFragment> {
    private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

    private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

    public PermissionAlwaysFragment_MembersInjector(
            Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
            Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
        this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
    }

    // Static entry point for the component; it does the same as the constructor.
    public static MembersInjector<PermissionAlwaysFragment> create(
            Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
            Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
        return new PermissionAlwaysFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
    }

    @Override
    public void injectMembers(PermissionAlwaysFragment instance) {
        // The helper is set before the repository. Both providers are queried on every call, so a
        // null provider fails here with a NullPointerException.
        GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
        injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
    }

    public static void injectFragmentPageRepository(PermissionAlwaysFragment instance,
                                                    FragmentPageRepository fragmentPageRepository) {
        // The direct write compiles only while fragmentPageRepository is non-private and visible
        // in this package.
        instance.fragmentPageRepository = fragmentPageRepository;
    }
}
