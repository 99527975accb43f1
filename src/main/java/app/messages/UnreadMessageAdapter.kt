/*
 * Declares an UnreadMessage-typed LatestValueHolder that adds no members of its own.
 */
package app.messages

import app.state2.LatestValueHolder
import net.dorviria.domain.unreadMessage.UnreadMessage

class UnreadMessageAdapter : LatestValueHolder<UnreadMessage>()
