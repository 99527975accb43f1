package app.util

import android.content.SharedPreferences
import app.util4.toHiragana as kanaToHiragana
import app.util4.toKatakana as kanaToKatakana
import com.fasterxml.jackson.databind.JsonNode
import json.requireNonNullValue as requireValue

// Text, JSON and preference helpers of app.util4 and json, in the forms that the callers of this package use.

fun toHiragana(text: String): String = text.kanaToHiragana()

fun toKatakana(text: String): String = text.kanaToKatakana()

/** Appends each character of [text] followed by a space; null or empty adds nothing. */
fun StringBuilder.appendSpaced(text: String?) = app.util4.appendSpaced(this, text)

/** This value, or a NullPointerException when it is null. */
fun <T> T?.requireNonNullValue(): T = requireValue()

/** The child [name] of [node]; a missing node or child throws. */
fun requireNode(name: String, node: JsonNode?): JsonNode = json.getRequiredNode(name, node)

fun removeKey(preferences: SharedPreferences, key: String) {
    preferences.edit().remove(key).apply()
}
