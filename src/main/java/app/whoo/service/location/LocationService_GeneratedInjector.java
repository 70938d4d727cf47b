/*
 * Hilt entry point installed in ServiceComponent. Its single method, injectLocationService(), is
 * the route by which a LocationService instance is handed to the service component for field
 * injection.
 */
package app.whoo.service.location;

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
