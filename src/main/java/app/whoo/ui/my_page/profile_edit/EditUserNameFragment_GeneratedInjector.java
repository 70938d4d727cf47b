/*
 * Declares the Dagger entry point in the Hilt fragment component through which an
 * EditUserNameFragment instance receives its injected fields.
 */
package app.whoo.ui.my_page.profile_edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditUserNameFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditUserNameFragment_GeneratedInjector {
  void injectEditUserNameFragment(EditUserNameFragment editUserNameFragment);
}
