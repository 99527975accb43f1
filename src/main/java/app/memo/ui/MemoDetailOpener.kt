/*
 * Click listener that logs the tap for non-owners, then opens MemoDetailFragment for the given
 * memo on top of the current screen.
 */
package app.memo.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import memo.Memo
import net.dorviria.R
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment
import views.applySlideAnimations

class MemoDetailOpener(private val isOwner: Boolean, private val detailActions: MemoDetailDependencies, private val memo: Memo): View.OnClickListener {
  override fun onClick(v: View?) {
    if (!isOwner) detailActions.actionLogger.logIndex(999020038)
    val personDetailActions = detailActions.personDetailActions
    val memoId = memo.memoId
    val fragmentManager = personDetailActions.fragmentManager
    val fragment: Fragment = MemoDetailFragment()
    // The memo id travels as a Parcelable in the fragment's arguments, so it is restored if the
    // fragment is recreated.
    fragment.arguments = Bundle().apply {
      putParcelable("RECEIVE_KEY_MEMO_ID", memoId)
    }
    // add keeps whatever is in R.id.container underneath, and addToBackStack lets Back remove the
    // detail screen again.
    fragmentManager.beginTransaction()
      .applySlideAnimations()
      .add(R.id.container, fragment)
      .addToBackStack(null)
      .commit()
  }
}
