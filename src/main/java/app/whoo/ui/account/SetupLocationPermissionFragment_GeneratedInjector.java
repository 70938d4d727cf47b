/*
 * Entry point that lets Hilt's FragmentComponent inject dependencies into
 * SetupLocationPermissionFragment. The OriginatingElement and InstallIn annotations tie this
 * interface to that fragment.
 */
package app.whoo.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetupLocationPermissionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetupLocationPermissionFragment_GeneratedInjector {
  void injectSetupLocationPermissionFragment(
      SetupLocationPermissionFragment setupLocationPermissionFragment);
}
