/*
 * Pairs a Context with a listener as two read-only properties.
 */
package app.cardimage

import android.content.Context

class AppsFlyerHolder(
    val context: Context,
    val appsFlyerConversionDelegate: AppsFlyerListener
)
