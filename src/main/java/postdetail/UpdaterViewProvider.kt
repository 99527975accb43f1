package postdetail

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.aldanor.EditorAldaNorFunction
import app.aldanor.LazyMixedLookup
import app.aldanor.OgpAldaNorFunction
import app.binding.MixedViewSupplier
import app.binding.PostViewSupplier
import app.dispatch.DispatchingFunction0
import app.dispatch.ViewFinderSupplier
import app.dispatch.ViewHolderSupplier
import app.personDetail.ralriNex.ViewSupplierA
import app.personDetail.ralriNex.ViewSupplierB
import app.personDetail.ralriNex.ViewSupplierC

/** The content area of a display-card-add post item, into which the card content is inflated. */
class UpdaterViewProvider(@JvmField val rootView: ViewGroup) {
    // The display-card content is inflated into the root first, so the lookups below find it.
    val contentView: View = ViewSupplierA(this, 5)() as View

    // The parts PostDetailAdapter binds, each looked up on first read.
    val cardImageView: ImageView by lazy { ViewHolderSupplier(this, 5)() as ImageView }
    val companyNameGroup: Group by lazy { MixedViewSupplier(this, 6)() as Group }
    val companyNameView: TextView by lazy { ViewFinderSupplier(this, 5)() as TextView }
    val departmentGroup: Group by lazy { PostViewSupplier(this, 6)() as Group }
    val departmentView: TextView by lazy { EditorAldaNorFunction(this, 4)() as TextView }
    val titleGroup: Group by lazy { ViewSupplierB(this, 6)() as Group }
    val titleView: TextView by lazy { OgpAldaNorFunction(this, 4)() as TextView }
    val addressGroup: Group by lazy { ViewSupplierC(this, 6)() as Group }
    val addressView: TextView by lazy { LazyMixedLookup(this, 4)() as TextView }
    val actionButton: Button by lazy { DispatchingFunction0(this, 5)() as Button }
}
