/*
 * Wraps an Android Context in a class exposing it as context.
 */
package nfc

import android.content.Context

class NfcContextHolder(val context: Context)
