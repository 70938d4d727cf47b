/*
 * Fills the three injected fields of MessageRoomListFragment from providers that are queried only
 * when injectMembers runs. The SharedPreferencesHelper goes in through
 * GatekeeperBottomSheetDialogFragment's injector, which compiles only because the fragment is
 * assignable to that type. The feature provider and page repository go in through this class's own
 * static setters.
 */
package app.whoo.ui.message;

import app.whoo.FeatureProvider;
import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageRoomListFragment_MembersInjector implements MembersInjector<MessageRoomListFragment> {
  /**
   * The three providers are stored untouched by the constructor, and no value is resolved until an
   * injection happens.
   */
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FeatureProvider> featureProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public MessageRoomListFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.featureProvider = featureProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<MessageRoomListFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FeatureProvider> featureProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new MessageRoomListFragment_MembersInjector(sharedPreferencesHelperProvider, featureProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageRoomListFragment instance) {
    // The shared preferences field is written through the parent type's static setter, while the
    // next two lines use this class's own setters, and each of the three calls writes a separate
    // field.
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFeatureProvider(instance, featureProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  /**
   * Static, so code that already holds a FeatureProvider can set the field directly, much as this
   * class reuses the gatekeeper injector's setter.
   */
  public static void injectFeatureProvider(MessageRoomListFragment instance,
      FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }

  /**
   * Assigns the repository straight to the fragment's field, which must therefore be visible
   * within this package.
   */
  public static void injectFragmentPageRepository(MessageRoomListFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
