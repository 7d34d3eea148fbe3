// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx, not served here): the
// receiver the Firebase.analytics extension hangs on.
package com.google.firebase.ktx

object Firebase
