/*
 * Fills the two injected dependencies of a SettingGroupChatFragment, a SharedPreferencesHelper and
 * a FragmentPageRepository, each taken from its Provider when injectMembers runs. The preferences
 * helper is passed to the static setter on GatekeeperBottomSheetDialogFragment_MembersInjector.
 * The repository is written straight to the fragment's fragmentPageRepository field by this
 * class's own static method.
 */
package app.whoo.ui.message;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingGroupChatFragment_MembersInjector implements MembersInjector<SettingGroupChatFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public SettingGroupChatFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<SettingGroupChatFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new SettingGroupChatFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingGroupChatFragment instance) {
    // The helper is set before the repository. Each Provider.get() runs once per injectMembers
    // call, so injecting the same fragment again fetches values anew unless the providers are
    // scoped.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Static so it can be called without an injector instance. It assigns whatever it is given, null
   * included, and replaces any earlier repository.
   */
  public static void injectFragmentPageRepository(SettingGroupChatFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
