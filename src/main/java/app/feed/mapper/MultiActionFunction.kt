package app.feed.mapper

import android.content.res.TypedArray
import app.model.PostCard
import com.mikepenz.aboutlibraries.ui.item.SimpleLibraryItem
import io.realm.RealmResults
import news.NewsList

internal class MultiActionFunction(
    private val scope: Any,
    private val kind: Int,
) : Function1<Any, Any> {
    /**
     * kind selects both the scope type and the value type. 0 takes a PostMapper with a PostCard, 1
     * a NewsList with RealmResults, and any other kind a library item view holder with a
     * TypedArray.
     */
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                val postCard: PostCard = value as PostCard
                (scope as PostMapper).toComment(postCard)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (scope as NewsList).newsResults = value as RealmResults<PostCard>
                // Kinds other than 0 return Unit after their side effect.
                Unit
            }
            else -> {
                val array: TypedArray = value as TypedArray
                (scope as SimpleLibraryItem.ViewHolder).a.setTextColor(
                    array.getColorStateList(6)
                )
                Unit
            }
        }
    }
}
