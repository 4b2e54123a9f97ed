// Stand-in for the firebase-analytics-ktx extension Firebase.analytics (not served by any registry).
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getDefaultInstance()
