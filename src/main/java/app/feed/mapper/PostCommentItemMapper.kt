/*
 * Turns a Realm result set into a comment by reading the card at the fixed position and passing it
 * to the list's post item factory.
 */
package app.feed.mapper

import app.model.PostCard
import json.requireNonNullValue
import io.realm.RealmResults

class PostCommentItemMapper(
    private val items: PostItemList,
    private val position: Int,
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = (it as RealmResults<*>)
        .run { items.postItemFactory.toComment(get(position).requireNonNullValue() as PostCard) }

}
