/*
 * Inflates the weekly profile-update content into the given view group and puts off looking up its
 * two child views until they are first used.
 */
package postdetail

import android.view.View
import android.view.ViewGroup
import app.cardimage.AppUiUtils
import net.dorviria.R

/**
 * 人脈アップデートに所属する、カードプロフィールの更新と交換名刺の表示の ViewHolder.
 */
class WeeklyUpdatedProfilesHolder(view: ViewGroup) {
    val rootView: View = AppUiUtils.inflateView(view, R.layout.post_detail_content_weekly_updated_profiles, true)

    /**
     * Each property holds a Lazy, so findViewById runs on the first .value read.
     */
    val updatedProfiles = lazy { rootView.findViewById<View>(R.id.weekly_id_updated_profiles) }
    val recentProfiles = lazy { rootView.findViewById<View>(R.id.weekly_id_recently_shared_business_cards) }
}
