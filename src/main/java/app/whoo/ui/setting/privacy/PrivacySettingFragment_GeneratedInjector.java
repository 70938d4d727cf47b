/*
 * Declares the fragment-scoped injection entry point for PrivacySettingFragment; the
 * FragmentComponent implements this interface, so calling injectPrivacySettingFragment fills the
 * fragment's injected fields.
 */
package app.whoo.ui.setting.privacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrivacySettingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrivacySettingFragment_GeneratedInjector {
  void injectPrivacySettingFragment(PrivacySettingFragment privacySettingFragment);
}
