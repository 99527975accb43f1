/*
 * Subclass of CompanyList that adds no behaviour and passes its holder id and LiveRealm straight
 * to the parent.
 */
package app.search2

import androidx.compose.runtime.internal.StabilityInferred
import app.realm.LiveRealm

@StabilityInferred(parameters = 1)
class CompanyListSnapshot(holderId: String, realmManager: LiveRealm) :
    CompanyList(holderId, realmManager)
