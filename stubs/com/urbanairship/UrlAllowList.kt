// Stand-in for Airship's URL allow list (com.urbanairship.UrlAllowList, not served by a registry): patterns with
// their scope.
package com.urbanairship

class UrlAllowList {
    private val entries = mutableListOf<Pair<String, Int>>()

    fun addEntry(pattern: String, scope: Int): Boolean = synchronized(entries) { entries.add(pattern to scope) }
}
