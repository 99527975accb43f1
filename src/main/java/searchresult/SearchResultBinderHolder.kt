/*
 * Plain holder for one UserListItemBinder2 reference, with no behaviour of its own.
 */
package searchresult

import androidx.compose.runtime.internal.StabilityInferred
import app.ui.aldanor.UserListItemBinder2

@StabilityInferred(parameters = 0)
class SearchResultBinderHolder(
    val binder: UserListItemBinder2
)
