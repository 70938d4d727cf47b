package app.whoo.service.location;

/**
 * Declares the single entry point that fills the injected fields of an existing LocationService.
 */
public interface LocationService_GeneratedInjector {
  void injectLocationService(LocationService locationService);
}
