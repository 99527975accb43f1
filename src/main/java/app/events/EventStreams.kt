/*
 * Wraps a single serialized string relay in both a query publisher and a string store, so both
 * share one stream.
 */
package app.events

import app.search.SearchQueryPublisher
import app.search.section.SearchResultSource
import app.search2.SharedStringStore
import com.jakewharton.rxrelay3.PublishRelay

class EventStreams {
    class StreamSource : SearchResultSource {
        /**
         * Each read builds a new wrapper object, but every wrapper gets the same subject.
         */
        override val resultState: SearchQueryPublisher get() {
            return SearchQueryPublisher(subject)
        }

        override val resultFlow: SharedStringStore get() {
            return SharedStringStore(subject)
        }

        private val subject = PublishRelay.create<String>().toSerialized()

    }
}
