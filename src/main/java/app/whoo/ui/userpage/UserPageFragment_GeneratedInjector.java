/*
 * Hilt entry point installed in the fragment component; its single method fills the injected
 * fields of a UserPageFragment.
 */
package app.whoo.ui.userpage;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserPageFragment_GeneratedInjector {
  void injectUserPageFragment(UserPageFragment userPageFragment);
}
