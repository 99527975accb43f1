package util

import android.content.SharedPreferences
import app.util4.getStringPref as uGetStringPref
import app.util4.putStringPref as uPutStringPref
import app.util4.removePref as uRemovePref
import app.util4.toStore as uToStore

// The preference helpers of app.util4 in the forms that the callers of this package use.

fun getStringPref(preferences: SharedPreferences, key: String): String? = preferences.uGetStringPref(key)

fun SharedPreferences.putStringPref(key: String, value: String?) = uPutStringPref(key, value)

fun SharedPreferences.removePref(key: String) = uRemovePref(key)

fun SharedPreferences.toStore() = uToStore()
