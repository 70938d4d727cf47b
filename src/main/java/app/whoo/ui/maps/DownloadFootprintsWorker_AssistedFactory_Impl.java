/*
 * Implements the DownloadFootprintsWorker assisted factory. Each create call hands its context and
 * WorkerParameters to DownloadFootprintsWorker_Factory, which adds the injected repositories.
 */
package app.whoo.ui.maps;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DownloadFootprintsWorker_AssistedFactory_Impl implements DownloadFootprintsWorker_AssistedFactory {
  private final DownloadFootprintsWorker_Factory delegateFactory;

  DownloadFootprintsWorker_AssistedFactory_Impl(DownloadFootprintsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DownloadFootprintsWorker create(Context application, WorkerParameters params) {
    // The context and params come from the caller on each call; the delegate fetches the other
    // dependencies itself.
    return delegateFactory.get(application, params);
  }

  public static Provider<DownloadFootprintsWorker_AssistedFactory> create(
      DownloadFootprintsWorker_Factory delegateFactory) {
    // Only one adapter is wrapped, so the provider returns that same object every time.
    return InstanceFactory.create(new DownloadFootprintsWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DownloadFootprintsWorker_AssistedFactory> createFactoryProvider(
      DownloadFootprintsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DownloadFootprintsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
