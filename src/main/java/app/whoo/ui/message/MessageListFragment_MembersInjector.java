/*
 * Fills the three injected fields of a MessageListFragment from Dagger providers. injectMembers
 * takes one value from each provider in order. The preferences helper goes through the gatekeeper
 * dialog injector's static setter. The view model factory and the page repository then go through
 * the setters here.
 */
package app.whoo.ui.message;

import app.whoo.SharedPreferencesHelper;
import app.whoo.common.gatekeeper.GatekeeperDialogFragment_MembersInjector;
import app.whoo.repository.FragmentPageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessageListFragment_MembersInjector implements MembersInjector<MessageListFragment> {
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  // Provides a MessageListViewModel.Factory, not a view model; the fragment receives the factory
  // object itself.
  private final Provider<MessageListViewModel.Factory> viewModelFactoryProvider;

  private final Provider<FragmentPageRepository> fragmentPageRepositoryProvider;

  public MessageListFragment_MembersInjector(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<MessageListViewModel.Factory> viewModelFactoryProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentPageRepositoryProvider = fragmentPageRepositoryProvider;
  }

  public static MembersInjector<MessageListFragment> create(
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<MessageListViewModel.Factory> viewModelFactoryProvider,
      Provider<FragmentPageRepository> fragmentPageRepositoryProvider) {
    return new MessageListFragment_MembersInjector(sharedPreferencesHelperProvider, viewModelFactoryProvider, fragmentPageRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageListFragment instance) {
    // This uses the gatekeeper dialog fragment injector, not the bottom sheet one used by the
    // album and spot fragments, so changes to that dialog setter reach this fragment.
    GatekeeperDialogFragment_MembersInjector.injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentPageRepository(instance, fragmentPageRepositoryProvider.get());
  }

  // Static and callable without an injector instance; assigns the factory as given, with no null
  // check.
  public static void injectViewModelFactory(MessageListFragment instance,
      MessageListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentPageRepository(MessageListFragment instance,
      FragmentPageRepository fragmentPageRepository) {
    instance.fragmentPageRepository = fragmentPageRepository;
  }
}
