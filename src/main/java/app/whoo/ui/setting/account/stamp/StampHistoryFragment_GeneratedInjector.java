/*
 * Declares the hook through which the fragment-level Hilt component, which implements this
 * interface, injects the fields of a StampHistoryFragment.
 */
package app.whoo.ui.setting.account.stamp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StampHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StampHistoryFragment_GeneratedInjector {
  void injectStampHistoryFragment(StampHistoryFragment stampHistoryFragment);
}
