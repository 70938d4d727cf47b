/*
 * Declares an entry point, installed in the fragment component, whose single method fills the
 * injectable members of an AppIconGetDialogFragment passed to it.
 */
package app.whoo.ui.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppIconGetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AppIconGetDialogFragment_GeneratedInjector {
  void injectAppIconGetDialogFragment(AppIconGetDialogFragment appIconGetDialogFragment);
}
