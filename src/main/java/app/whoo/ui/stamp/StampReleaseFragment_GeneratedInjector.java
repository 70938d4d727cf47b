/*
 * Declares the hook through which FragmentComponent injects StampReleaseFragment's fields.
 * OriginatingElement links this interface to StampReleaseFragment.
 */
package app.whoo.ui.stamp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StampReleaseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StampReleaseFragment_GeneratedInjector {
  void injectStampReleaseFragment(StampReleaseFragment stampReleaseFragment);
}
