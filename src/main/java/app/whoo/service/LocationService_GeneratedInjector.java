/*
 * Hilt entry point installed in ServiceComponent; its single method lets that component fill the
 * injected fields of a LocationService instance.
 */
package app.whoo.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocationService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface LocationService_GeneratedInjector {
  void injectLocationService(LocationService locationService);
}
