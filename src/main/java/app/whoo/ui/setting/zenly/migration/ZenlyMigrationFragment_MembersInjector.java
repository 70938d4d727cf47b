/*
 * Fills ZenlyMigrationFragment's two injected fields from Dagger providers. The constructor, or
 * create, stores one provider per dependency. injectMembers asks each provider for a value at the
 * time of the call, so whatever binds the providers decides whether a value is shared or new. The
 * shared-preferences field belongs to the gatekeeper bottom-sheet base type, so this class reuses
 * that type's setter and sets only the page-repository field itself.
 */
package app.whoo.ui.setting.zenly.migration;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZenlyMigrationFragment_MembersInjector implements MembersInjector<ZenlyMigrationFragment> {
  /**
   * Supplies the SharedPreferencesHelper that is handed to the base type's setter.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public ZenlyMigrationFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<ZenlyMigrationFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new ZenlyMigrationFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(ZenlyMigrationFragment instance) {
    // The base-type field is set through the base injector's static method, because that is the
    // type that declares the field. The subclass field follows.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Static so that a component can set this one field without building an injector. It writes the
   * field directly, so the field cannot be private and must be reachable from this package.
   */
  public static void injectFragmentPageRepository(ZenlyMigrationFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
