package app.listeners

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import net.dorviria.R
import net.dorviria.component.onboarding.ui.SelectCountryActivity
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaPresenter
import postmodel.PostLinkItem
import fenbera.CardUpload
import toast.Toasts

/**
 * Type 0 opens a link post, type 1 uploads scanned friend cards, and any other type opens the
 * country picker. The argument casts must match the type.
 */
class PostListClickListener(val type: Int, val param: Any?, val actions: Any?) :
    View.OnClickListener by object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    val deps = param as PostItemListDeps
                    val link = (actions as PostLinkItem).attachment.link
                    deps.postItemListActions.openLink(link.url)
                }
                1 -> {
                    val presenter = param as FenbeRaPresenter
                    val logger = presenter.logger
                    logger.log(999009002)
                    presenter.tracker.track("friend_card_upload")
                    (actions as Context?)?.run {
                        Toasts.show(
                            this, getString(R.string.v8_toast_start_send_friendcard_string),
                            Handler(Looper.getMainLooper())
                        )
                    }
                    val cards = presenter.cards
                    // Every card is uploaded with its own notify flag and null for the second
                    // argument.
                    val uploads = cards.map { card -> CardUpload(card.content, null, card.notify) }

                    // True if any one card asks to notify. An empty card list gives false.
                    val notify = cards.any { it.notify }
                    logger.logNotifySetting(notify)
                    presenter.uploader.upload(uploads)
                }
                else -> {
                    // A null country throws NullPointerException here, before the picker opens.
                    val country = (actions as String?)!!
                    (param as SelectCountryActivity).openCountryPicker(country)
                }
            }
        }
    }
