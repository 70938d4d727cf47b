/*
 * Entry point installed in the activity component, not a fragment component. Hilt calls it to
 * inject the fields of a YourWorldActivity.
 */
package app.whoo.ui.yourworld;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = YourWorldActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface YourWorldActivity_GeneratedInjector {
  void injectYourWorldActivity(YourWorldActivity yourWorldActivity);
}
