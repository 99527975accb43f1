package app.feed.mapper

import app.model.PostCard
import io.realm.RealmResults
import news.NewsList

internal class MultiActionFunction(
    private val scope: Any,
    private val kind: Int,
) : Function1<Any, Any> {
    /**
     * kind selects both the scope type and the value type. 0 takes a PostMapper with a PostCard,
     * and any other kind a NewsList with RealmResults.
     */
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                val postCard: PostCard = value as PostCard
                (scope as PostMapper).toComment(postCard)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (scope as NewsList).newsResults = value as RealmResults<PostCard>
                // Kinds other than 0 return Unit after their side effect.
                Unit
            }
        }
    }
}
