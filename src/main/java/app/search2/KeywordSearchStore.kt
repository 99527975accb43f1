/*
 * A CompanyList built from a keyword and a Realm manager, adding nothing further.
 */
package app.search2

import app.realm.LiveRealm

class KeywordSearchStore(
    keyword: String,
    realmManager: LiveRealm
) : CompanyList(keyword, realmManager)
