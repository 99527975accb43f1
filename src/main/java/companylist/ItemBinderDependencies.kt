/*
 * Pairs a UserListItemBinder2 with a CompanyStatusStore as two read-only properties.
 */
package companylist

import app.company.status.CompanyStatusStore
import app.ui.aldanor.UserListItemBinder2

class ItemBinderDependencies(
    val itemViewBinder: UserListItemBinder2,
    val companyStatusStore: CompanyStatusStore
)
