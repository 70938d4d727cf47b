/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects the fields of an AuthInfoConfirmFragment; the originating element ties the entry point
 * to that fragment class.
 */
package app.whoo.ui.setting.help.confirm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthInfoConfirmFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AuthInfoConfirmFragment_GeneratedInjector {
  void injectAuthInfoConfirmFragment(AuthInfoConfirmFragment authInfoConfirmFragment);
}
