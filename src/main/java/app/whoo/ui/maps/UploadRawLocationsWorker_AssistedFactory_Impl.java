/*
 * Implements the UploadRawLocationsWorker assisted factory. Each create call hands its context and
 * WorkerParameters to UploadRawLocationsWorker_Factory, which adds the injected dependencies.
 */
package app.whoo.ui.maps;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UploadRawLocationsWorker_AssistedFactory_Impl implements UploadRawLocationsWorker_AssistedFactory {
  private final UploadRawLocationsWorker_Factory delegateFactory;

  UploadRawLocationsWorker_AssistedFactory_Impl(UploadRawLocationsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UploadRawLocationsWorker create(Context application, WorkerParameters params) {
    // The context and params come from the caller on each call; the delegate fetches the other
    // dependencies itself.
    return delegateFactory.get(application, params);
  }

  public static Provider<UploadRawLocationsWorker_AssistedFactory> create(
      UploadRawLocationsWorker_Factory delegateFactory) {
    // Only one adapter is wrapped, so the provider returns that same object every time.
    return InstanceFactory.create(new UploadRawLocationsWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<UploadRawLocationsWorker_AssistedFactory> createFactoryProvider(
      UploadRawLocationsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new UploadRawLocationsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
