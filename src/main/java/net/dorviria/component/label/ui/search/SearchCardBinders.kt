/*
 * Groups a context, a profile icon binder and a card image loader for search cards; the
 * department/title binder is only a constructor argument, not a property.
 */
package net.dorviria.component.label.ui.search

import android.content.Context
import app.cardimage.CardImageLoader
import app.presentation.DepartmentTitleHolderBinder
import app.presentation.ProfileIconBinder

class SearchCardBinders(
    val context: Context,
    val userIconImageBinder: ProfileIconBinder,
    departmentAndTitleViewBinder: DepartmentTitleHolderBinder,
    val cardImageLoader: CardImageLoader,
)
