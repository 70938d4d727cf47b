/*
 * Implements the worker's assisted factory by forwarding each create call to
 * SendScreenCaptureLogWorker_Factory, which combines the runtime Context and WorkerParameters with
 * an injected AccountRepository. The two static methods wrap one new implementation in an
 * InstanceFactory, so that provider returns the same object on every get.
 */
package app.whoo.ui;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SendScreenCaptureLogWorker_AssistedFactory_Impl implements SendScreenCaptureLogWorker_AssistedFactory {
  private final SendScreenCaptureLogWorker_Factory delegateFactory;

  SendScreenCaptureLogWorker_AssistedFactory_Impl(
      SendScreenCaptureLogWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SendScreenCaptureLogWorker create(Context context, WorkerParameters workerParameters) {
    // The caller supplies context and workerParameters at work time, while the delegate resolves
    // AccountRepository from its provider on each call, so each call builds a new worker.
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<SendScreenCaptureLogWorker_AssistedFactory> create(
      SendScreenCaptureLogWorker_Factory delegateFactory) {
    // Same wrapping as createFactoryProvider but typed as a javax.inject.Provider; each call to
    // either method allocates a separate implementation.
    return InstanceFactory.create(new SendScreenCaptureLogWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SendScreenCaptureLogWorker_AssistedFactory> createFactoryProvider(
      SendScreenCaptureLogWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SendScreenCaptureLogWorker_AssistedFactory_Impl(delegateFactory));
  }
}
