/*
 * Turns a tapped profile item kind into a screen change. Every branch calls startActivity on the
 * held activity, except one that goes through UrlOpener. The target is one of three things: an
 * in-app activity, an intent made by one of the feature providers, or an ACTION_VIEW intent for a
 * URL kept in string resources. Because the when covers each subtype of ItemKind, adding a new
 * kind needs a new branch here. Nothing is returned.
 */
package app.mypage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import app.cardimage.UrlOpener
import app.company3.HomeTab
import app.settings.SyncSource
import career.ui.state.ProfileItem.ItemKind
import intents.FeatureProvider
import net.dorviria.R
import net.dorviria.component.myPage.ui.publishingPolicies.EditTalneNixItemsActivity
import net.dorviria.component.myPage.ui.settings.SettingsActivity
import net.dorviria.component.myPage.ui.settings.career.CareerSettingActivity
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelActivity
import net.dorviria.ui.myProfile.edit.birthdayAndGender.EditBirthdayAndGenderActivity
import option.SomeOption

@StabilityInferred(parameters = 0)
class IntentNavigator(
  val activity: Activity,
  val intentResolver: FeatureProvider,
) {
  /**
   * Each branch is chosen by the runtime subtype of kind, and data is read only from the premium
   * kind.
   */
  fun navigate(kind: ItemKind) {
    when (kind) {
      is ItemKind.ResourceTitleKind -> {
        activity.startActivity(Intent(activity, CareerSettingActivity::class.java))
      }
      is ItemKind.BirthDateSexKind -> {
        // The intent is built with the QR scan feature's context, not the activity, and is still
        // started from the activity.
        activity.startActivity(Intent(intentResolver.qrScanFeature.context, EditBirthdayAndGenderActivity::class.java))
      }
      is ItemKind.PremiumAppealKind -> {
        val subscription = kind.premiumPromotion
        // Opens the company home on its settings tab, with the promotion's transition URL passed
        // as the option.
        activity.startActivity(intentResolver.companyFeature.createIntent(HomeTab.SETTINGS, SomeOption(subscription.transitionUrl)))
      }
      is ItemKind.ResourceLabelKind -> {
        // Hands the career design URL from resources to UrlOpener instead of building an intent
        // here.
        UrlOpener.openUrl(activity, activity.getString(R.string.url_eight_career_design))
      }
      is ItemKind.ResourceBadgeKind -> {
        activity.startActivity(SettingsActivity.newIntent(activity))
      }
      is ItemKind.ResourceNoticeKind -> {
        // Like the birthday branch, this one builds its intent from a feature provider's context,
        // here the meeting feature's.
        activity.startActivity(Intent(intentResolver.meetingFeature.context, EditTalneNixItemsActivity::class.java))
      }
      is ItemKind.ResourceHintKind -> {
        // This branch and the next two start ACTION_VIEW for a URL from resources, so whichever
        // app handles that URI opens it.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.url_zendesk))))
      }
      is ItemKind.ResourceActionKind -> {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.url_zendesk_bug_report))))
      }
      is ItemKind.ResourceSubtitleKind -> {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.url_external_transmission_rules))))
      }
      is ItemKind.ResourceTextKind -> {
        // This branch and the next two share one sync intent factory and differ only in the
        // SyncSource they pass.
        activity.startActivity(intentResolver.qrScanFeature.createSyncIntent(SyncSource.EXTERNAL_SERVICE))
      }
      is ItemKind.CardDataDownloadKind -> {
        activity.startActivity(intentResolver.qrScanFeature.createSyncIntent(SyncSource.DATA_DOWNLOAD))
      }
      is ItemKind.ContactCollaborationKind -> {
        activity.startActivity(intentResolver.qrScanFeature.createSyncIntent(SyncSource.CONTACTS_SYNC))
      }
      is ItemKind.MyDorviRiaKind -> {
        activity.startActivity(Intent(activity, TalmeRelActivity::class.java))
      }
    }
  }
}
