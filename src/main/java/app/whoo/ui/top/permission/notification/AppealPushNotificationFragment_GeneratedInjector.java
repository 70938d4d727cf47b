/*
 * Entry-point interface in the fragment component through which Hilt member-injects an
 * AppealPushNotificationFragment.
 */
package app.whoo.ui.top.permission.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppealPushNotificationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AppealPushNotificationFragment_GeneratedInjector {
    /**
     * The component's implementation of this method assigns the fragment's injected fields from
     * the component's bindings.
     */
    void injectAppealPushNotificationFragment(AppealPushNotificationFragment appealPushNotificationFragment);
}
