/*
 * A one-argument callback whose action depends on kind: a nonzero kind forwards a string to the
 * category activity's selection handler, and zero stores Realm results on a post list.
 */
package app.feed.mapper

import io.realm.RealmResults
import net.dorviria.component.myPage.ui.settings.career.CareerSettingDesiredJobCategoryActivity
import app.model.PostCard

class CareerSettingCallback(
    private val items: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any nonzero kind takes this branch, so items must then be the activity and p1 a String,
        // or the casts throw.
        if (kind != 0) {
            return CareerSettingDesiredJobCategoryActivity.onCategorySelected(
                items as CareerSettingDesiredJobCategoryActivity,
                p1 as String,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (items as PostItemList).cachedResults = p1 as RealmResults<PostCard>
        return Unit
    }
}
