/*
 * Declares the entry point installed in FragmentComponent through which ReadUsersFragment has its
 * fields injected.
 */
package app.whoo.ui.message;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReadUsersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReadUsersFragment_GeneratedInjector {
  /**
   * Implemented by the component, and calling it performs the fragment's members injection.
   */
  void injectReadUsersFragment(ReadUsersFragment readUsersFragment);
}
