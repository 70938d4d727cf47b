/*
 * Fills the two injected fields of a MySpotGroupFragment from Dagger providers. The constructor or
 * create stores the providers, and injectMembers then takes one value from each in turn. The
 * preferences helper goes through the gatekeeper bottom sheet injector's static setter, and the
 * page repository goes through the setter in this class, in that order.
 */
package app.whoo.ui.maps.myspot;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperBottomSheetDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MySpotGroupFragment_MembersInjector implements MembersInjector<MySpotGroupFragment> {
  // Read on every injectMembers call; whether each get returns a fresh object depends on how the
  // binding is scoped.
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public MySpotGroupFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<MySpotGroupFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new MySpotGroupFragment_MembersInjector(sharedPreferencesHelperProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(MySpotGroupFragment instance) {
    GatekeeperBottomSheetDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // Static, so a caller can set the field without an injector instance; it assigns whatever it is
  // given, null included.
  public static void injectFragmentPageRepository(MySpotGroupFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
