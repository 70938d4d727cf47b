/*
 * Stand-in for Google Play services' activity transition result. Activity recognition is a motion sensor of a
 * device with Play services, which this one lacks, and nothing here requests transitions: no intent carries a
 * result.
 */
package com.google.android.gms.location;

import android.content.Intent;

import java.util.List;

public final class ActivityTransitionResult {
    private final List<ActivityTransitionEvent> transitionEvents;

    public ActivityTransitionResult(List<ActivityTransitionEvent> transitionEvents) {
        this.transitionEvents = transitionEvents;
    }

    public static boolean hasResult(Intent intent) {
        return false;
    }

    public static ActivityTransitionResult extractResult(Intent intent) {
        return null;
    }

    public List<ActivityTransitionEvent> getTransitionEvents() {
        return transitionEvents;
    }
}
