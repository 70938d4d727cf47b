/*
 * Declares the Hilt entry point installed in the fragment component, whose single method writes
 * the injectable fields into a BrowsedTodayFragment instance.
 */
package app.whoo.ui.mypage.browse;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BrowsedTodayFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BrowsedTodayFragment_GeneratedInjector {
  void injectBrowsedTodayFragment(BrowsedTodayFragment browsedTodayFragment);
}
