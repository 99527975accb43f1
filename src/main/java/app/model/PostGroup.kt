/*
 * Payload of PAST_CARDS_CHANGED posts, found by a groupId equal to the post's id.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject

open class PostGroup : RealmObject(), Container {
    var groupId: String = ""
    var groupName: String = ""
    var members: RealmList<PostMetrics> = RealmList()
}
