/*
 * Declares the Hilt entry point that the fragment component implements, so that a
 * CheckInHighLightFragment can ask that component to fill its injected fields.
 */
package app.whoo.ui.maps.checkin_highlight;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CheckInHighLightFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CheckInHighLightFragment_GeneratedInjector {
  void injectCheckInHighLightFragment(CheckInHighLightFragment checkInHighLightFragment);
}
