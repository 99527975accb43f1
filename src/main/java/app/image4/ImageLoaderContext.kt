/*
 * Wraps a single Context in a read-only property, with no other behavior.
 */
package app.image4

import android.content.Context

class ImageLoaderContext(val context: Context)
