/*
 * Entry point that lets Hilt's FragmentComponent inject dependencies into StartFragment, to which
 * the annotations tie it.
 */
package app.whoo.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StartFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StartFragment_GeneratedInjector {
  void injectStartFragment(StartFragment startFragment);
}
