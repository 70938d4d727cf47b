/*
 * Entry point that Hilt installs in the fragment component; SuperWhooAppealFragment's injection
 * calls injectSuperWhooAppealFragment to receive its injected members.
 */
package app.whoo.ui.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuperWhooAppealFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SuperWhooAppealFragment_GeneratedInjector {
  void injectSuperWhooAppealFragment(SuperWhooAppealFragment superWhooAppealFragment);
}
