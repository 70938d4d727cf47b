/*
 * Assisted factory type that WorkManager's Hilt integration calls to build
 * SendScreenCaptureLogWorker.
 */
package app.whoo.ui;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendScreenCaptureLogWorker_AssistedFactory extends WorkerAssistedFactory<SendScreenCaptureLogWorker> {
}
