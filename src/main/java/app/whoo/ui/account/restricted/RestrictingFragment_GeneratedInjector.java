/*
 * Entry point that lets Hilt's FragmentComponent inject dependencies into RestrictingFragment. The
 * annotations tie this interface to that fragment.
 */
package app.whoo.ui.account.restricted;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RestrictingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RestrictingFragment_GeneratedInjector {
  void injectRestrictingFragment(RestrictingFragment restrictingFragment);
}
