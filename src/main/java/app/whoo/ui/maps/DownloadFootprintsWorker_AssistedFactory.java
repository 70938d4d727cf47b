/*
 * Marks the WorkerAssistedFactory for DownloadFootprintsWorker as a Dagger assisted factory.
 */
package app.whoo.ui.maps;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public abstract interface DownloadFootprintsWorker_AssistedFactory extends WorkerAssistedFactory<DownloadFootprintsWorker> {
}
