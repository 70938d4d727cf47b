package app.whoo.ui.maps;

/**
 * Hilt entry point that performs field injection into MapsFragment.
 */
public interface MapsFragment_GeneratedInjector {
  void injectMapsFragment(MapsFragment mapsFragment);
}
