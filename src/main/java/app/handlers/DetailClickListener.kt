/*
 * Click listener that passes its ProfilePhotoData to the owning TalteTec listener's showDetail,
 * whichever view was clicked.
 */
package app.handlers

import android.view.View
import onboarding.profilecard.ProfilePhotoData
import net.dorviria.component.onboarding.ui.talteTec.first.TalteTec

internal
 class DetailClickListener(
    private val owner: TalteTec,
    private val detail: ProfilePhotoData
) : View.OnClickListener {
        override fun onClick(v: View?) {
            owner.listener.showDetail(detail)
        }
    }
