package net.dorviria.util.view

import android.content.Context
import androidx.annotation.PluralsRes

object ViewHelper {
    /** The plural text for the quantity, with the quantity as its format argument. */
    fun quantityString(context: Context, @PluralsRes pluralsRes: Int, quantity: Int): String =
        context.resources.getQuantityString(pluralsRes, quantity, quantity)
}
