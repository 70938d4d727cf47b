/*
 * Declares the entry point Hilt installs in the fragment component so that component can fill the
 * injected fields of an AccountEditFragment.
 */
package app.whoo.ui.setting.account.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountEditFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountEditFragment_GeneratedInjector {
  void injectAccountEditFragment(AccountEditFragment accountEditFragment);
}
