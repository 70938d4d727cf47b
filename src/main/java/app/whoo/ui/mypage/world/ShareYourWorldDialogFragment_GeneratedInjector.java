/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects the fields of a ShareYourWorldDialogFragment instance.
 */
package app.whoo.ui.mypage.world;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShareYourWorldDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShareYourWorldDialogFragment_GeneratedInjector {
  void injectShareYourWorldDialogFragment(ShareYourWorldDialogFragment shareYourWorldDialogFragment);
}
