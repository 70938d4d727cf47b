/*
 * Declares a Hilt entry point in the FragmentComponent for injecting the fields of an
 * IsNotFoundFragment.
 */
package app.whoo.ui.addfriend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IsNotFoundFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IsNotFoundFragment_GeneratedInjector {
  void injectIsNotFoundFragment(IsNotFoundFragment isNotFoundFragment);
}
