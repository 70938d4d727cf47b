/*
 * Declares the hook that FragmentComponent implements to inject StampFragment's fields.
 * OriginatingElement ties it back to StampFragment.
 */
package app.whoo.ui.stamp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StampFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StampFragment_GeneratedInjector {
  void injectStampFragment(StampFragment stampFragment);
}
