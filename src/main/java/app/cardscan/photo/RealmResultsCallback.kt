/*
 * Runs one of several callbacks chosen by kind, casting target and p1 to the types that kind
 * expects. A mismatched pairing fails with ClassCastException. Kinds 0 and 1 and the fallback
 * branch store the results they receive on their target and return Unit. Kinds 2, 3 and 4 return a
 * computed value.
 */
package app.cardscan.photo

import android.graphics.Bitmap
import app.feed.PostFeedList
import app.model.PostEntity
import app.segmentation.CaptureResult
import camera.CameraDefaults
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort
import java.util.Date
import net.dorviria.datasource.realm.entity.RealmNewsItem
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.domain.person.PersonId
import net.dorviria.ui.myProfile.edit.birthdayAndGender.EditBirthdayAndGenderActivity
import news.NewsItemList
import app.image2.BitmapCodec
import zalnemex.Template

class RealmResultsCallback(
    private val target: Any,
    private val kind: Int,
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                val it = p1 as RealmResults<Task2>
                (target as FenbeRaListModel).cachedResults = it
            }
            1 -> {
                val realmList = p1 as RealmList<PostEntity>
                val s = target as PostFeedList
                s.realmList = realmList
                // The cached size comes from PostFeedList.indexAfterSentinel, not from
                // realmList.size.
                s.cachedSize = PostFeedList.indexAfterSentinel(realmList)
            }
            // p1 is ignored. The target bitmap is rotated by CameraDefaults.lazyCameraFallback's
            // value and wrapped as a manual capture.
            2 -> {
                val bitmap = target as Bitmap
                val rotation = CameraDefaults.lazyCameraFallback.value
                val out = BitmapCodec.rotate(bitmap, rotation)
                return CaptureResult.ManualCapture(out)
            }
            // Returns the person's Template rows sorted newest lastShownAt first.
            3 -> {
                val realm = p1 as Realm
                val personId = target as PersonId
                val query = realm.where(Template::class.java)
                query.equalTo("personId", personId.value)
                return query.findAll().sort("lastShownAt", Sort.DESCENDING)
            }
            4 -> {
                val date = p1 as Date
                val s = target as EditBirthdayAndGenderActivity
                return s.openDatePicker(date)
            }
            else -> {
                // Every kind other than 0 to 4 lands here.
                val realmResults = p1 as RealmResults<RealmNewsItem>
                (target as NewsItemList).realmResults = realmResults
            }
        }
        return Unit
    }
}
