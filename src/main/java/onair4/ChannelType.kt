/*
 * Models a channel kind as a serializable, closed set of singletons, each giving an optional
 * label; NoChannel's label is null.
 */
package onair4

import java.io.Serializable

sealed interface ChannelType : Serializable {
    val label: String?

    object NoChannel : ChannelType {
        override val label: String? = null
    }

    object FeedChannel : ChannelType {
        override val label: String = "feed"
    }

    object NewsChannel : ChannelType {
        override val label: String = "news"
    }
}
