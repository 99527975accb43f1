/*
 * Forwards each received query string unchanged to the shared relay.
 */
package app.search

import app.sync5.TextListener
import app.util.Relay

class SearchQueryPublisher(val sharedRelay: Relay) : TextListener {
    override fun accept(query: String) {
        sharedRelay.accept(query)
    }
}
