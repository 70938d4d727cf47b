/*
 * Sets the featureProvider field of a MessageListViewModel after it has been constructed, taking
 * the value from a Provider at injection time rather than when the injector is built.
 */
package app.whoo.ui.message;

import app.whoo.FeatureProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageListViewModel_MembersInjector implements MembersInjector<MessageListViewModel> {
  private final Provider<FeatureProvider> featureProvider;

  public MessageListViewModel_MembersInjector(Provider<FeatureProvider> featureProvider) {
    this.featureProvider = featureProvider;
  }

  public static MembersInjector<MessageListViewModel> create(
      Provider<FeatureProvider> featureProvider) {
    return new MessageListViewModel_MembersInjector(featureProvider);
  }

  @Override
  public void injectMembers(MessageListViewModel instance) {
    // The provider is queried once per injectMembers call, so the view model gets whatever
    // instance the binding yields at that moment.
    injectFeatureProvider(instance, featureProvider.get());
  }

  /**
   * Static so that code holding an already resolved FeatureProvider can set the field without an
   * injector instance.
   */
  public static void injectFeatureProvider(MessageListViewModel instance,
      FeatureProvider featureProvider) {
    instance.featureProvider = featureProvider;
  }
}
