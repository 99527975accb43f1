// Stand-in for Firebase A/B Testing's AbtException (com.google.firebase.abt, not served by a registry).
package com.google.firebase.abt

class AbtException(message: String, cause: Throwable? = null) : Exception(message, cause)
