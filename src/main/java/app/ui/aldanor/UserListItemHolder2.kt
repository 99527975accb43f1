package app.ui.aldanor

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.cardimage.AppUiUtils
import app.lazyvalue.LazyFactory
import app.lazyvalue.LazyValue
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView

/** User list row whose child views are looked up lazily on first access. */
class UserListItemHolder2(viewGroup: LinearLayout) : UserListItemHolder3 {
    /**
     * This is declared before the lazy fields, so itemView is already set whenever a lookup reads
     * it.
     */
    override val itemView: View = AppUiUtils.inflateView(
        viewGroup,
        R.layout.list_item_user_borderless_16dp,
        false
    )
    /**
     * Every lookup here uses index 0. In AldaNor0, 1, 3 and 4 that branch casts its target to
     * this class, so another holder type would need a different index.
     */
    val nameLazy: LazyValue<Any?> = LazyFactory.create(LazyViewFinder(this, 0))
    val companyNameLazy: LazyValue<Any?> = LazyFactory.create(LazyLayoutViewFinder(this, 0))
    val departmentLazy: LazyValue<Any?> = LazyFactory.create(LazyContainerViewFinder(this, 0))
    val titleLazy: LazyValue<Any?> = LazyFactory.create(TitleAldaNor(this, 0))
    val cardImageLazy: LazyValue<Any?> = LazyFactory.create(AldaNor0(this, 0))
    val userIconLazy: LazyValue<Any?> = LazyFactory.create(AldaNor1(this, 0))
    val stickyLazy: LazyValue<Any?> = LazyFactory.create(AldaNor3(this, 0))
    val alertLazy: LazyValue<Any?> = LazyFactory.create(AldaNor4(this, 0))

    /**
     * Throws if card_image is absent or is not an DorviRiaView, because a null or mismatched
     * lookup result fails this cast.
     */
    override val cardImageView: DorviRiaView get() {
        val value = cardImageLazy.value
        return value as DorviRiaView
    }

    override val companyNameView: TextView get() {
        val value = companyNameLazy.value
        return value as TextView
    }

    /**
     * This is the one getter that uses no lookup. It returns the inflated row directly.
     */
    val view: View get() {
        return itemView
    }

    override val userIconView: CircleImageView get() {
        val value = userIconLazy.value
        return value as CircleImageView
    }

    override val department: TextView get() {
        val value = departmentLazy.value
        return value as TextView
    }

    override val title: TextView get() {
        val value = titleLazy.value
        return value as TextView
    }

    /**
     * Both alert (the subtitle) and sticky (the status) must be TextViews in
     * list_item_user_borderless_16dp, or their getters throw on the cast.
     */
    override val subtitleView: TextView get() {
        val value = alertLazy.value
        return value as TextView
    }

    override val nameView: TextView get() {
        val value = nameLazy.value
        return value as TextView
    }

    override val statusView: TextView get() {
        val value = stickyLazy.value
        return value as TextView
    }
}
