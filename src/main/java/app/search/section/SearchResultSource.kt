/*
 * Declares two read-only properties an implementer must supply: a query publisher and a shared
 * string store.
 */
package app.search.section

import app.search.SearchQueryPublisher
import app.search2.SharedStringStore

interface SearchResultSource {
    val resultState: SearchQueryPublisher
    val resultFlow: SharedStringStore
}
