// Stand-in for Firebase KTX (com.google.firebase:firebase-common-ktx, not served here): the receiver
// object of the Firebase.analytics and Firebase.remoteConfig extension properties.
package com.google.firebase.ktx

object Firebase
