/*
 * Declares a Hilt entry point in the fragment component whose one method lets that component fill
 * the injected fields of an AutoCheckInMenuFragment instance.
 */
package app.whoo.ui.checkin;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AutoCheckInMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AutoCheckInMenuFragment_GeneratedInjector {
  void injectAutoCheckInMenuFragment(AutoCheckInMenuFragment autoCheckInMenuFragment);
}
