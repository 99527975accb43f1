/*
 * Sends a click to one of three jobs by type code: code 0 opens a post link, code 1 starts
 * uploading scanned cards from a share-setting view model, and any other code opens a country
 * picker preset to a given country. On code 1 the listener logs the tap, saves a token and, when a
 * context is given, shows a toast through the main looper. It then builds one registration entry
 * per scanned card, logs whether any card asks to invite, and hands the entries to the
 * registration use case.
 */
package app.listeners

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import net.dorviria.R
import net.dorviria.component.onboarding.ui.SelectCountryActivity
import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaShareSettingViewModel
import app.card3.CardRegistrationInfo
import postitem.PostLinkItem
import toast.showMessage

class PostListClickListener(val type: Int, val param: Any?, val actions: Any?) :
    View.OnClickListener by object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    val deps = param as PostItemListDeps
                    val link = (actions as PostLinkItem).link
                    deps.postItemListActions.openLink(link)
                }
                1 -> {
                    val presenter = param as FenbeRaShareSettingViewModel
                    val logger = presenter.actionLogger
                    logger.logIndex(999009002)
                    presenter.airshipUtil.saveToken("friend_card_upload")
                    (actions as Context?)?.run {
                        showMessage(
                            this, getString(R.string.v8_toast_start_send_friendcard_string),
                            Handler(Looper.getMainLooper())
                        )
                    }
                    // The card list is read once, so the upload entries and the invite flag are
                    // both worked out from the same list.
                    val cards = presenter.scannedCardsStore
                    // Every card is uploaded with its own invite flag and no OCR id.
                    val uploads = cards.map { card -> CardRegistrationInfo(card.photoId, null, card.shouldInvite) }

                    // True if any one card asks to invite. An empty card list gives false.
                    val notify = cards.any { it.shouldInvite }
                    logger.logScanToggle(notify)
                    presenter.registrationUseCase.subscribe(uploads)
                }
                else -> {
                    // The !! throws NullPointerException when no country string was supplied,
                    // before the picker is opened.
                    val country = (actions as String?)!!
                    (param as SelectCountryActivity).openCountryPicker(country)
                }
            }
        }
    }
