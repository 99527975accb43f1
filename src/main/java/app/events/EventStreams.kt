package app.events

import app.search.SearchQueryPublisher
import app.search.section.SearchResultSource
import app.search2.SharedStringStore
import com.jakewharton.rxrelay3.PublishRelay

class EventStreams {
    class StreamSource : SearchResultSource {
        override fun getResultState(): SearchQueryPublisher {
            return SearchQueryPublisher(subject)
        }

        override fun getResultFlow(): SharedStringStore {
            return SharedStringStore(subject)
        }

        /**
         * Both the publisher and the store wrap this one subject, so they share its values.
         */
        private val subject = PublishRelay.create<String>().toSerialized()

    }
}
