/*
 * Turns contact actions on one person's detail screen into outgoing intents or added fragments,
 * using the activity and fragment manager passed in at construction. sendEmail and
 * gotoCompanyProfile each start one activity. showPhoneActions picks its path from how many
 * numbers it is given: one number goes straight to a call path, and any other count opens a menu
 * fragment. The action logger is called only from the single-number path.
 */
package net.dorviria.common.ui.personDetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.actionlog2.ActionLogger
import app.cardimage.UrlOpener
import app.company3.RecommendSource
import intents.FeatureProvider
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber

/**
 * 人との連絡に関するアクションをまとめたクラス
 */
class PersonContactActions(
    private val personId: PersonId,
    internal val activity: Activity,
    internal val activityIntentResolver: FeatureProvider,
    val fragmentManager: FragmentManager,
    private val actionLogger: ActionLogger
) {

    /**
     * email送信
     */
    fun sendEmail(email: String, text: String) {
        val context = activity
        // ACTION_SENDTO with bare "mailto:" data matches only apps that handle that scheme, and
        // the recipient is passed as a one-element array in EXTRA_EMAIL.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            putExtra(Intent.EXTRA_TEXT, text)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // 受け取れるアプリがある場合のみ起動する
        if (UrlOpener.canHandleIntent(context, intent)) {
            context.startActivity(intent)
        }
    }

    /**
     * 電話番号一覧をタップしたときの遷移
     * @param shouldLog 本メソッドの呼び出し元でアクションのロギングが必要な場合にtrue
     * @param phoneNumbers タップされた可能性のある電話番号一覧
     */
    fun showPhoneActions(shouldLog: Boolean, vararg phoneNumbers: PhoneNumber) {
        // Only exactly one number takes the direct path. Zero numbers, or two or more (for example
        // a mobile and an office number), fall into the menu branch.
        if (phoneNumbers.size == 1) {
            val phoneNumber = phoneNumbers[0].number
            // The raw number is put into a custom-scheme URI only to probe whether any installed
            // app can resolve it.
            val uri = Uri.parse("rakutendenwa://$phoneNumber")
            val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
            val context: Context = activity
            // If the probe resolves, a selection fragment is added with the number. Otherwise the
            // system dialer is opened with the same number.
            if (UrlOpener.canHandleIntent(context, intent)) {
                val rakutenFragment = RakutenPhoneSelectFragment().apply {
                    arguments = Bundle().apply {
                        putString("RECEIVE_KEY_PHONE_NUMBER", phoneNumber)
                    }
                }
                fragmentManager.beginTransaction().add(rakutenFragment, "").commit()
            } else {
                UrlOpener.openDialer(context, phoneNumber)
            }
            // Logging uses the first number's type to pick the action id, and only when the caller
            // asks for it.
            if (shouldLog) actionLogger.logCardAction(phoneNumbers[0].type.actionId, personId)
        } else {
            val phoneNumbersList = phoneNumbers.toList()
            fragmentManager.beginTransaction().apply {
                add(
                    PhoneMenuFragment().apply {
                        arguments = Bundle().apply {
                            putParcelableArray("RECEIVE_KEY_PHONE_NUMBERS", phoneNumbersList.toTypedArray())
                            // The menu fragment gets the person id as well as every number, so it
                            // has what it needs to handle its own follow-up.
                            putParcelable("RECEIVE_KEY_PERSON_ID", this@PersonContactActions.personId)
                        }
                    },
                    ""
                )
            }.commit()
        }
    }

    /**
     * Opens the company's page.
     */
    fun gotoCompanyProfile(companyId: CompanyId) {
        // The company detail intent always gets RecommendSource.OTHERS as its source.
        activity.startActivity(activityIntentResolver.companyFeature.createCompanyDetailIntent(companyId, RecommendSource.OTHERS))
    }
}
