/*
 * Wraps lambdas as callable result handlers and builds three of them: one reads a tutorial flag
 * from held preferences, one stores the first Realm category, and one updates an expandable card
 * row's count visibility and links.
 */
package callbacks

import android.content.SharedPreferences
import android.text.util.Linkify
import android.view.View
import app.cardimage.setVisibleOrGone
import app.personDetail.cards.ExpandableViewHolder
import app.search2.RealmPersonList
import app.util4.Patterns
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.Category

/**
 * Delegates invoke straight to the stored lambda, so an instance can be passed anywhere a (T) ->
 * Any? is expected.
 */
class ResultHandler<T : Any> : (T) -> Any? {
    private val handler: (T) -> Any?

    constructor(handler: (T) -> Any?) {
        this.handler = handler
    }

    override fun invoke(value: T): Any? = handler(value)
}

/**
 * Ignores the SharedPreferences argument and returns the flag from the holder's own preferences.
 */
fun SharedPreferencesHolder.needToTutorialResultHandler() = ResultHandler<SharedPreferences> {
    eightSharedPreferences.isNeedToTutorial
}

fun RealmPersonList.realmGroupListResultHandler() =
    ResultHandler<RealmResults<Category>> {
        val first = it.firstOrNull()
        // An empty result sets realmEntity to null.
        realmEntity = first
    }

class CardListResultHandler(private val holder: ExpandableViewHolder) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        // show the count only when both texts wrap differently and the layout can expand
        holder.count.setVisibleOrGone(holder.title2.lineCount != holder.department2.lineCount && holder.expandableLayout.isCollapsed)

        val urlPattern = Patterns.urlPattern
        // With an empty scheme nothing is prepended, so each link uses the matched text as
        // written.
        val scheme = ""
        Linkify.addLinks(holder.title2, urlPattern, scheme)
        Linkify.addLinks(holder.department2, urlPattern, scheme)
        // Returns Unit to satisfy the Any? return type.
        return Unit
    }
}
