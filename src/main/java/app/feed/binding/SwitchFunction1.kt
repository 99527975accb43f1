package app.feed.binding

import app.feed.post.FeedItem
import io.realm.RealmObject

// Shared callback body; kind selects which variant runs.
class SwitchFunction1(
    private val kind: Int,
) : Function1<Any, Any> {
    /**
     * Kind 0 maps a CompanyTag to its name; others cast and return Unit.
     */
    override fun invoke(value: Any): Any = when (kind) {
        0 -> (value as FeedItem.CompanyTag).tagName
        else -> {
            value as RealmObject
            Unit
        }
    }
}
