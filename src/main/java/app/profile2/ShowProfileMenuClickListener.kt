/*
 * On click, adds a new ProfileCardDetailMenuFragment to the activity's fragment manager with an
 * empty tag. The menu items are passed as a Parcelable array under "RECEIVE_KEY_ITEMS". Each click
 * adds another instance.
 */
package app.profile2

import android.os.Bundle
import android.view.View
import net.dorviria.component.personDetail.ui.detail.actions.ProfileCardDetailMenuFragment
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.domain.person.detail.ProfileCardDetailMenuItem

class ShowProfileMenuClickListener(private val activity: ProfileCardDetailActivity, private val items: List<ProfileCardDetailMenuItem>)  : View.OnClickListener {
    override fun onClick(p1: View) {
        activity.supportFragmentManager.beginTransaction().add(ProfileCardDetailMenuFragment().apply { arguments = Bundle().apply { putParcelableArray("RECEIVE_KEY_ITEMS", items.toTypedArray()) }}, "").commit()
    }
}
