/*
 * Declares the hook through which the fragment-level Hilt component, which implements this
 * interface, injects the fields of an IconChangeFragment.
 */
package app.whoo.ui.setting.account.iconChange;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IconChangeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IconChangeFragment_GeneratedInjector {
  void injectIconChangeFragment(IconChangeFragment iconChangeFragment);
}
