/*
 * Handles an image click by type code: code 0 opens the link attached to a post card, and any
 * other code logs the tap and opens an image viewer for a business card's front and back images.
 */
package app.listeners

import android.view.View
import detailbinder.BusinessCardBinder
import persondetail.DetailItem
import postmodel.PostCardItem

class PostImageClickListener(val type: Int, val param: Any?, val actions: Any?) :
    View.OnClickListener by object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    val deps = param as PostItemImageDeps
                    val link = (actions as PostCardItem).attachment.link
                    deps.postItemActions.openLink(link.url)
                }
                else -> {
                    val binder = param as BusinessCardBinder
                    // The tap is logged before the intent is built, so it is recorded even if
                    // building or starting the viewer then fails.
                    binder.actionLogger.log(999020001)
                    val cardImages = actions as DetailItem.CardImages
                    val detailActions = binder.actions
                    val intent = detailActions.intents.imageViewer().createCardImageIntent(cardImages.front, cardImages.back)
                    detailActions.activity.startActivity(intent)
                }
            }
        }
    }
