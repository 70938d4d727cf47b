/*
 * Hilt entry point installed in the fragment component for CheckInPlaceFragment; Dagger's
 * component implements injectCheckInPlaceFragment, which sets the fragment's injected fields once
 * the component exists.
 */
package app.whoo.ui.checkin.place;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@SuppressWarnings({
    "deprecation",
    "nullness:initialization.invalid.field",
    "nullness:type.argument.type.incompatible"
})
@OriginatingElement(
    topLevelClass = CheckInPlaceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckInPlaceFragment_GeneratedInjector {
  void injectCheckInPlaceFragment(CheckInPlaceFragment checkInPlaceFragment);
}
