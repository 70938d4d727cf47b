/*
 * Stand-in for Google Play services' activity transition event (one entry of an ActivityTransitionResult, which
 * this device never delivers: see there).
 */
package com.google.android.gms.location;

public final class ActivityTransitionEvent {
    private final int activityType;
    private final int transitionType;

    public ActivityTransitionEvent(int activityType, int transitionType) {
        this.activityType = activityType;
        this.transitionType = transitionType;
    }

    public int getActivityType() {
        return activityType;
    }

    public int getTransitionType() {
        return transitionType;
    }
}
