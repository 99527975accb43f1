package companylist

import app.company.status.CompanyStatusStore
import app.ui.aldanor.UserListItemBinder2

/**
 * Зависимости лайаута
 */
class ItemViewBinderDependencies(
    val itemViewBinder: UserListItemBinder2,
    val companyStatusStore: CompanyStatusStore
)
