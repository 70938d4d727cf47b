/*
 * Declares the hook that FragmentComponent implements to fill StampSheetFragment's fields.
 * OriginatingElement ties it to StampSheetFragment.
 */
package app.whoo.ui.stamp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StampSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StampSheetFragment_GeneratedInjector {
  void injectStampSheetFragment(StampSheetFragment stampSheetFragment);
}
