/*
 * Marks the WorkerAssistedFactory for UploadRawLocationsWorker as a Dagger assisted factory.
 */
package app.whoo.ui.maps;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public abstract interface UploadRawLocationsWorker_AssistedFactory extends WorkerAssistedFactory<UploadRawLocationsWorker> {
}
