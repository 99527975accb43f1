package app.util4

import android.content.Context

// DimensionUtils.dpToPx in the forms that these callers use: density-independent pixels to whole pixels.

fun dpToPx(context: Context, dp: Number): Int = DimensionUtils.dpToPx(context, dp)

@JvmName("dpToPxOf")
fun Context.dpToPx(dp: Number): Int = DimensionUtils.dpToPx(this, dp)
