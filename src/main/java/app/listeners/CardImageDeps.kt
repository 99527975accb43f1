/*
 * Groups a card image loader and an Android context as read-only properties, so callers can hand
 * both over as one holder.
 */
package app.listeners

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.cardimage.CardImageLoader
import app.presentation.DepartmentTitleHolderBinder

@StabilityInferred(parameters = 0)
class CardImageDeps(
    val cardImageLoader: CardImageLoader,
    binder: DepartmentTitleHolderBinder,
    val context: Context,
)
