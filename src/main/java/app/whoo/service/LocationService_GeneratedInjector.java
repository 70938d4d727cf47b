package app.whoo.service;

/**
 * Hilt component method that fills the injected fields of a LocationService.
 */
public interface LocationService_GeneratedInjector {
  void injectLocationService(LocationService locationService);
}
