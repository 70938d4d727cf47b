/*
 * Declares the Hilt entry point, installed in the fragment component, that the component calls to
 * inject the fields of a YourWorldCountDownDialogFragment instance.
 */
package app.whoo.ui.mypage.world;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YourWorldCountDownDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YourWorldCountDownDialogFragment_GeneratedInjector {
  void injectYourWorldCountDownDialogFragment(
      YourWorldCountDownDialogFragment yourWorldCountDownDialogFragment);
}
