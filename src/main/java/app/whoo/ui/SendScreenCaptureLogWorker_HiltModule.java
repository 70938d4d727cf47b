/*
 * Registers the worker's assisted factory in a singleton-scoped map keyed by a string, which
 * Hilt's WorkManager factory looks up by worker class name to create SendScreenCaptureLogWorker.
 */
package app.whoo.ui;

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
    topLevelClass = SendScreenCaptureLogWorker.class
)
public interface SendScreenCaptureLogWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("app.whoo.ui.SendScreenCaptureLogWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SendScreenCaptureLogWorker_AssistedFactory factory);
}
