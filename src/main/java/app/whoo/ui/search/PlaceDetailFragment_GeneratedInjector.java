/*
 * Declares an entry point, installed in the fragment component, whose single method fills the
 * injectable members of a PlaceDetailFragment.
 */
package app.whoo.ui.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlaceDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlaceDetailFragment_GeneratedInjector {
  void injectPlaceDetailFragment(PlaceDetailFragment placeDetailFragment);
}
