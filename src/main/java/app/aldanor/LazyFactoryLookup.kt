package app.aldanor

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import app.cardimage.AppUiUtils
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostMetaHolder
import postdetail.NikkeiContentHolder
import chat.template.ChatTemplatePresenter
import net.dorviria.R
import net.dorviria.component.cytatia.qrcode.PririVexViewModel
import net.dorviria.component.createPost.ui.CreatePostUrlEditActivity
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailNikkeiPostItemViewHolder
import net.dorviria.component.services.contactsSync.BaseSyncAdapter
import net.dorviria.component.services.contactsSync.ContactsSyncService
import net.dorviria.post.ui.CustomRelativeTimeTextView
import net.dorviria.post.ui.viewHolders.NordaTorPostItemViewHolder
import kotlinx.serialization.PolymorphicSerializer

/** Lazily resolves a view, descriptor or worker from [target]; [kind] selects which one. */
class LazyFactoryLookup(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    /**
     * Each kind needs its own target type, or the cast throws ClassCastException when invoked.
     * Kinds outside 0..9 fall to the ChatTemplatePresenter branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> CompanyHeaderHolder((target as NordaTorPostItemViewHolder).itemView.findViewById<View>(R.id.comment_item_area))
        1 -> (target as PostMetaHolder).rootView.findViewById<CustomRelativeTimeTextView>(R.id.posted_at)
        // The polymorphic serializer's descriptor: the polymorphic serial name and an Open kind,
        // bound to the serializer's baseClass.
        2 -> (target as PolymorphicSerializer<*>).descriptor
        3 -> NikkeiContentHolder((target as PostDetailNikkeiPostItemViewHolder).itemView.findViewById<ViewGroup>(R.id.content_area))
        // The target itself is the parent, so it must be a ViewGroup, and true is passed as the
        // third argument.
        4 -> AppUiUtils.inflate(target as ViewGroup, R.layout.post_detail_content_nikkei_before_link, true)
        // This matches kind 5 in LazyCardAldaNor, which sets the same flag back to false.
        5 -> {
            (target as PririVexViewModel).isLoading.value = true
            Unit
        }
        6 -> (target as View).findViewById<ImageView>(R.id.forward_button)
        7 -> CreatePostUrlEditActivity.readIsHiring(target as CreatePostUrlEditActivity)
        8 -> ProfileCardDetailActivity.srcNotificationKindOf(target as ProfileCardDetailActivity)
        // A new sync adapter is built from the service's own dependencies on each call.
        // Nothing is cached here.
        9 -> (target as ContactsSyncService).let { service ->
            BaseSyncAdapter(
                service,
                service.contactsSyncUseCase,
                service.accountManager,
                service.contactsSyncDispatcher,
                service.contactsSyncRepository,
            )
        }

        else -> (target as ChatTemplatePresenter).view.findViewById<EditText>(R.id.chat_template)
    }
}
