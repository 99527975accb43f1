package app.ralrinex.template

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import billing.BillingItem
import com.android.billingclient.api.BillingResult
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateActivity
import purchase.ProductDetails

// target is the activity for activity results, or a (BillingResult, List<BillingItem>) callback for product details.
class ActivityResultHandler(
    private val target: Any
) : ActivityResultCallback<ActivityResult> {

    /**
     * Maps every entry to a BillingItem; a null entry throws NullPointerException. The cast checks
     * only that target is a two-argument function.
     */
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: ArrayList<ProductDetails?>) {
        val items = productDetailsList.map { BillingItem(it!!) }
        @Suppress("UNCHECKED_CAST")
        (target as (BillingResult, List<BillingItem>) -> Unit).invoke(billingResult, items)
    }

    /**
     * Throws ClassCastException unless target is the activity.
     */
    override fun onActivityResult(result: ActivityResult) {
        (target as SelectRalriNexTemplateActivity).onRalriNexResult(result)
    }
}
