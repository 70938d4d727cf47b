/*
 * Registers the DownloadFootprintsWorker assisted factory in the singleton component's map of
 * worker factories, keyed by the worker's fully qualified class name.
 */
package app.whoo.ui.maps;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = DownloadFootprintsWorker.class
)
public interface DownloadFootprintsWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("app.whoo.ui.maps.DownloadFootprintsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      DownloadFootprintsWorker_AssistedFactory factory);
}
