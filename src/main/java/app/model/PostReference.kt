/*
 * Payload of POST_SHARE posts, found by refId, pointing at another PostEntity through target.
 */
package app.model

import io.realm.RealmObject

open class PostReference : RealmObject(), Container {
    var refId: String = ""
    var target: PostEntity? = null
}
