/*
 * Declares the entry point that Hilt's ServiceComponent uses to inject dependencies into a
 * LocationServiceV2 instance, with service-scoped bindings available.
 */
package app.whoo.service.location.v2;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LocationServiceV2.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface LocationServiceV2_GeneratedInjector {
  void injectLocationServiceV2(LocationServiceV2 locationServiceV2);
}
