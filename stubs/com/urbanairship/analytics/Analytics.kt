// Stand-in for Airship's analytics (com.urbanairship.analytics.Analytics, not served by a registry): keeps the
// current screen and the events added, sends nothing.
package com.urbanairship.analytics

class Analytics {
    @Volatile
    var currentScreen: String? = null
        private set
    private val events = mutableListOf<CustomEvent>()

    fun trackScreen(screen: String?) {
        currentScreen = screen
    }

    fun addEvent(event: CustomEvent) = synchronized(events) { events.add(event) }
}
