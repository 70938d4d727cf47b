/*
 * Declares an entry point, installed in the fragment component, whose single method fills the
 * injectable members of an AppIconChangeDialogFragment passed to it.
 */
package app.whoo.ui.setting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppIconChangeDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AppIconChangeDialogFragment_GeneratedInjector {
  void injectAppIconChangeDialogFragment(
      AppIconChangeDialogFragment appIconChangeDialogFragment);
}
