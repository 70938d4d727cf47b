package app.whoo.ui.search;

/**
 * PlaceDetailFragment receives its injected members through this method.
 */
public interface PlaceDetailFragment_GeneratedInjector {
  void injectPlaceDetailFragment(PlaceDetailFragment placeDetailFragment);
}
