package net.dorviria.component.main.ui.ads

import android.content.Intent
import intents.FeatureProvider
import net.dorviria.domain.ad.LGOAdData

/** The intent of an ad's application confirm page (the lead-generation option's apply screen). */
fun interface ConfirmPageIntentFactory {
    fun create(adData: LGOAdData): Intent
}

/** The confirm page intents, built with the app context that the feature intents use. */
fun FeatureProvider.confirmPageIntentFactory(): ConfirmPageIntentFactory = ConfirmPageIntentFactory { adData ->
    Intent(searchFeature.context, LeadGenerationOptionApplyActivity::class.java)
        .putExtra("RECEIVE_KEY_AD_DATA", adData)
}
