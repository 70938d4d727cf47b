/*
 * Entry point that lets Hilt's FragmentComponent inject dependencies into
 * SetupNotificationPermissionFragment. The annotations bind this interface to that fragment and
 * install it in the fragment-scoped component.
 */
package app.whoo.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetupNotificationPermissionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetupNotificationPermissionFragment_GeneratedInjector {
  void injectSetupNotificationPermissionFragment(
      SetupNotificationPermissionFragment setupNotificationPermissionFragment);
}
