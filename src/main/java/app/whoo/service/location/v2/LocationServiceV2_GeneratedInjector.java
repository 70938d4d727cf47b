package app.whoo.service.location.v2;

/**
 * Entry point the Hilt component implements to fill the injected fields of a LocationServiceV2.
 */
public interface LocationServiceV2_GeneratedInjector {
  void injectLocationServiceV2(LocationServiceV2 locationServiceV2);
}
