/*
 * Entry point installed in Hilt's fragment component; its single method injects the dependencies
 * of a WhatsUpHistoryFragment from that component's bindings.
 */
package app.whoo.ui.premium;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WhatsUpHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WhatsUpHistoryFragment_GeneratedInjector {
  void injectWhatsUpHistoryFragment(WhatsUpHistoryFragment whatsUpHistoryFragment);
}
