/*
 * Payload of COMPETITOR_NEWS posts, found by sectionId, holding a list of PostList rows and a
 * sortOrder.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject

open class PostSection : RealmObject(), Container {
    var sectionId: String = ""
    var sections: RealmList<PostList> = RealmList()
    var sortOrder: Int = 0
    var heading: String = ""
}
