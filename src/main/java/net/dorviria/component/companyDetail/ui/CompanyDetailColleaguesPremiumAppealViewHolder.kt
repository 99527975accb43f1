/*
 * Inflates the colleagues premium appeal row for the company detail list and exposes its button
 * view so callers can attach clicks.
 */
package net.dorviria.component.companyDetail.ui

import android.view.View
import android.view.ViewGroup
import util.inflate
import net.dorviria.R

class CompanyDetailColleaguesPremiumAppealViewHolder(viewGroup: ViewGroup) : CompanyDetailViewHolder(
    viewGroup.inflate(R.layout.company_detail_item_colleagues_premium_appeal, false)
) {
    val premiumAppealButton: View = itemView.findViewById(R.id.premium_appeal_button)
}
