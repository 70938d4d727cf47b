/*
 * Fills a PermissionBackgroundFragment with a shared-preferences helper and a page repository. The
 * helper goes through GatekeeperFragment_MembersInjector's static setter, and the repository is
 * written straight into the fragment's field. Both providers stay unresolved until injectMembers,
 * so every injection receives the instances the providers return at that time.
 */
package app.whoo.ui.top.permission.background;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PermissionBackgroundFragment_MembersInjector implements MembersInjector<PermissionBackgroundFragment> {
    private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

    private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

    public PermissionBackgroundFragment_MembersInjector(
            Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
            Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
        this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
        this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
    }

    // Static factory the component uses; it is equivalent to calling the constructor.
    public static MembersInjector<PermissionBackgroundFragment> create(
            Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
            Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
        return new PermissionBackgroundFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
    }

    @Override
    public void injectMembers(PermissionBackgroundFragment instance) {
        // The order is fixed: the helper first, then the repository. Each call queries both
        // providers, and a null provider throws a NullPointerException here.
        GatekeeperFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
        injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
    }

    public static void injectFragmentPageRepository(PermissionBackgroundFragment instance,
                                                    FragmentPageRepository fragmentPageRepository) {
        // Requires fragmentPageRepository to be accessible from this package, meaning it is not
        // private.
        instance.fragmentPageRepository = fragmentPageRepository;
    }
}
