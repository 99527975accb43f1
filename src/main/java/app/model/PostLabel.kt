/*
 * Payload of CAREER_SUMMARY posts, found by a postId equal to the post's id.
 */
package app.model

import io.realm.RealmObject

open class PostLabel : RealmObject(), Container {
    var postId: String = ""
    var label: String = ""
}
