/*
 * Injects a SettingAboutDetailFragment's two fields from stored providers. The
 * SharedPreferencesHelper goes through the gatekeeper bottom-sheet injector's static method, which
 * accepts this fragment. The FragmentPageRepository is set by this class's own static method.
 * Neither provider is queried until injectMembers runs.
 */
package app.whoo.ui.setting.about.detail;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingAboutDetailFragment_MembersInjector implements MembersInjector<SettingAboutDetailFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public SettingAboutDetailFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<SettingAboutDetailFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new SettingAboutDetailFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingAboutDetailFragment instance) {
    // The helper field is assigned first, then the repository field. Each get() is evaluated at
    // injection time, so unscoped bindings yield a separate object for every fragment injected.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  public static void injectFragmentPageRepository(SettingAboutDetailFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    // Static, so a caller with an already resolved repository can assign the field directly. It
    // replaces whatever value the field held.
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
