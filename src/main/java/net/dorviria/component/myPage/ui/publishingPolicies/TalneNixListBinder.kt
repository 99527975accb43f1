/*
 * Declares the fixed structure of the editable policy overview: four titled sections of item keys,
 * an Empty spacer entry and a lone POST entry. Disposables are delegated to a DisposableGroup
 * built with groupBinder. itemBinder is exposed for binding the individual item rows.
 */
package net.dorviria.component.myPage.ui.publishingPolicies

import net.dorviria.R
import profile.policy.PolicyItemState
import profile.policy.ProfileItemKey as TalneNixItemKey
import talnenix.TalneNixKeyedDisposables
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

/**
 * 編集可能項目の一覧
 */
class TalneNixListBinder(
    val itemBinder: TalneNixItemBinder,
    val groupBinder: TalneNixKeyedDisposables,
    private val actions: Actions
) : DisposableContainer by DisposableGroup(groupBinder) {

    interface Actions {
        fun openOnlineCard()
    }

    /**
     * The entries keep the order declared here. POST appears only as a SingleItem, and
     * EditTalneNixStatusActivity sends it through its own sender. SKILL_TAG is likewise its own
     * one-key section.
     */
    val policyItems : List<PolicyItemState> = listOf(
        // プロフィールカード
        PolicyItemState.ItemList(
            R.string.privacy_setting_release_card_details_label,
            listOf(
                TalneNixItemKey.CAREER_IMAGE,
                TalneNixItemKey.EMAIL,
                TalneNixItemKey.COMPANY_PHONE_NUMBER,
                TalneNixItemKey.MOBILE_PHONE_NUMBER,
                TalneNixItemKey.POSTAL_CODE,
                TalneNixItemKey.ADDRESS,
                TalneNixItemKey.URL,
                TalneNixItemKey.DEPARTMENT_NUMBER,
                TalneNixItemKey.DIRECT_LINE_NUMBER,
                TalneNixItemKey.COMPANY_FAX_NUMBER
            )
        ),
        // 経歴情報
        PolicyItemState.ItemList(
            R.string.privacy_setting_release_career_data_label,
            listOf(
                TalneNixItemKey.JOB_DESCRIPTION,
                TalneNixItemKey.CAREER_SUMMARY,
                TalneNixItemKey.CAREERS,
                TalneNixItemKey.EDUCATIONAL_RECORDS
            )
        ),
        // スキルタグ
        PolicyItemState.ItemList(
            R.string.privacy_setting_tag,
            listOf(
                TalneNixItemKey.SKILL_TAG
            )
        ),
        // Web
        PolicyItemState.ItemList(
            R.string.privacy_setting_release_web_label,
            listOf(
                TalneNixItemKey.LINKS
            )
        ),
        // blank level
        PolicyItemState.Empty,
        // 投稿
        PolicyItemState.SingleItem(
            TalneNixItemKey.POST
        )
    )
}
