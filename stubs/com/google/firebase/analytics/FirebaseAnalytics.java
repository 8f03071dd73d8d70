// Stand-in for Firebase Analytics, which no registry reached here serves: only the member the app calls; it records nothing.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {

    /**
     * A new object each call, unlike the real singleton.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }
}
