/*
 * Entry point that lets Hilt's FragmentComponent inject dependencies into RestrictedStartFragment.
 * The annotations bind this interface to that fragment class.
 */
package app.whoo.ui.account.restricted;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RestrictedStartFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RestrictedStartFragment_GeneratedInjector {
  void injectRestrictedStartFragment(RestrictedStartFragment restrictedStartFragment);
}
