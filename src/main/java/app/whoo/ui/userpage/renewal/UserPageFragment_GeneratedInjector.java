/*
 * Hilt entry point installed in the FragmentComponent; that component implements
 * injectUserPageFragment to fill a UserPageFragment's injected fields.
 */
package app.whoo.ui.userpage.renewal;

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
