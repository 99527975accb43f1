/*
 * Handles a click in one of two ways, chosen by a type code: code 0 opens the clicked post card
 * for its owner, and any other code logs the tap and opens the premium screen for a promotion
 * banner's target.
 */
package app.listeners

import android.view.View
import detailbinder.PremiumBannerBinder
import persondetail.DetailItem
import postmodel.PostCardItem
import premium.PromotionSource

/**
 * The param and actions values are untyped, and each branch casts them to the pair its code
 * expects, so a wrong pair for the code throws ClassCastException on click.
 */
class PostClickListener(val type: Int, val param: Any?, val actions: Any?) :
    View.OnClickListener by object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    val deps = param as PostItemImageDeps
                    val card = actions as PostCardItem
                    deps.postItemActions.openCard(card.owner, card.cardId)
                }
                else -> {
                    val premiumPromotion = (param as DetailItem.Promotion.Banner).state.premiumPromotion()
                    // When the banner state yields no premium promotion, the click does nothing:
                    // nothing is logged and no screen opens.
                    if (premiumPromotion != null) {
                        val binder = actions as PremiumBannerBinder
                        binder.actionLogger.log(999020029)
                        val detailActions = binder.actions
                        val intent = detailActions.intents.premium().createIntent(premiumPromotion.target(), PromotionSource.OTHER)
                        detailActions.activity.startActivity(intent)
                    }
                }
            }
        }
    }
