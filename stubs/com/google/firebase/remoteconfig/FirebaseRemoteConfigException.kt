// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (com.google.firebase.remoteconfig, not served by
// a registry).
package com.google.firebase.remoteconfig

open class FirebaseRemoteConfigException(message: String) : com.google.firebase.FirebaseException(message)
