/*
 * Declares a Hilt entry point in the FragmentComponent for filling the injectable fields of an
 * ApplyingFragment.
 */
package app.whoo.ui.addfriend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ApplyingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ApplyingFragment_GeneratedInjector {
  void injectApplyingFragment(ApplyingFragment applyingFragment);
}
