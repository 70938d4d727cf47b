/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects the fields of a YourPopsListFragment instance.
 */
package app.whoo.ui.mypage.pops.yourpops;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YourPopsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YourPopsListFragment_GeneratedInjector {
  void injectYourPopsListFragment(YourPopsListFragment yourPopsListFragment);
}
