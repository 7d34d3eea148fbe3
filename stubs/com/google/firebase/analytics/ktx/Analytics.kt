// Stand-in for the Firebase.analytics extension (firebase-analytics-ktx, not served here): one
// FirebaseAnalytics (the stand-in that keeps the logged events) for the whole process.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val analyticsInstance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = analyticsInstance
