package net.dorviria.component.main.ui.ads

import backend.BackendStandIn
import backend.adsState
import net.dorviria.domain.ad.LGOAdData

/** The stand-in's ad [requestId] (seed.json's "ads_area") as the app's ad data carries it. */
fun BackendStandIn.adData(requestId: String): LGOAdData {
    val ad = adsState.ads.getValue(requestId)
    return LGOAdData.EightLGOAdData(
        ad["title"].asText(), ad["advertiser"].asText(), ad["landing_page_url"].asText(),
        ad["application_button_title"].asText(), ad["privacy_policy_url"].asText(),
        ad["document_url"].takeUnless { it.isNull }?.asText(), requestId, ad["session"].asText(), ad["lgo_id"].asLong()
    )
}
