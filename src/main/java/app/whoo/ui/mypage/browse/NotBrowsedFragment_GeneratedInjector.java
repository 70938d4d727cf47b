/*
 * Declares the Hilt entry point installed in the fragment component, whose single method writes
 * the injectable fields into a NotBrowsedFragment.
 */
package app.whoo.ui.mypage.browse;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotBrowsedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotBrowsedFragment_GeneratedInjector {
  void injectNotBrowsedFragment(NotBrowsedFragment notBrowsedFragment);
}
