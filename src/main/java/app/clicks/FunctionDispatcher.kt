/*
 * Acts as a one-argument function fixed by kind: kind 0 casts the argument to PromotionTransition
 * and returns getPromotionUrl's result, and any other kind returns Unit.
 */
package app.clicks

import net.dorviria.ui.settings.csvDownload.CsvDownloadNonPremiumFragment
import transition.kinds.PromotionTransition

/** Function1 dispatcher. */
class FunctionDispatcher(val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> CsvDownloadNonPremiumFragment.getPromotionUrl(it as PromotionTransition)
            else -> Unit
        }
    }
}
