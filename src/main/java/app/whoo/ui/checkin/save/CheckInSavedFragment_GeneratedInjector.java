/*
 * Hilt entry point installed in the fragment component for CheckInSavedFragment; Dagger's
 * component implements injectCheckInSavedFragment, which sets the fragment's injected fields once
 * the component exists.
 */
package app.whoo.ui.checkin.save;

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
    topLevelClass = CheckInSavedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckInSavedFragment_GeneratedInjector {
  void injectCheckInSavedFragment(CheckInSavedFragment checkInSavedFragment);
}
