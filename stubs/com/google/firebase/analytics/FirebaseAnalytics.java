// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics, which no registry
// serves). Nothing leaves the device: logged events are only kept in memory (getLoggedEvents()).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final int MAX_KEPT = 500;

    private final List<String> events = new ArrayList<>();
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** The instance behind the Kotlin extension Firebase.analytics. */
    public static FirebaseAnalytics getDefaultInstance() {
        return INSTANCE;
    }

    /**
     * Keeps only the event name, at most 500 of them, dropping the oldest; the params are ignored,
     * unlike Firebase, which uploads them.
     */
    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled) {
            return;
        }
        synchronized (events) {
            if (events.size() >= MAX_KEPT) {
                events.remove(0);
            }
            events.add(name);
        }
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }

    /** The names of the events logged so far, oldest first. */
    public List<String> getLoggedEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
