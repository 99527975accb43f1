package app.profile3

import android.content.Context
import androidx.core.content.ContextCompat
import app.card2.MeInfoRepository
import app.flags.ApplicationFlagSource
import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.premium.billing.PersonPremiumStatusRepository
import app.rx.zip.observeOnMainObservable
import career.ui.state.ProfileItem
import career.ui.state.ProfileItem.ItemKind
import io.reactivex.rxjava3.core.Observable
import mycard.UserStatusFlags
import net.dorviria.R
import premium.PremiumPromotionResolver

/**
 * The rows of the my-page settings screen. The premium appeal row is shown only while a promotion
 * is resolved and the user is not premium; data download and contacts sync carry their current
 * state. The whole list is rebuilt on every change of its sources.
 */
class ProfileMenuList(
    private val context: Context,
    private val userStatusStore: UserStatusFlags,
    meInfoRepository: MeInfoRepository,
    private val premiumStatusStore: PersonPremiumStatusRepository,
    applicationFlagSource: ApplicationFlagSource,
    private val premiumPromotionResolver: PremiumPromotionResolver,
) : ObservableList<ProfileItem> {

    var items: List<ProfileItem> = buildItems()
        private set

    private fun buildItems(): List<ProfileItem> {
        val isPremium = premiumStatusStore.value.isPremium
        val premiumAppeal = premiumPromotionResolver.value.orNull()
            ?.takeIf { !isPremium }
            ?.let { ProfileItem.TitleItem(ItemKind.PremiumAppealKind(it)) }
        val contactsSyncEnabled = userStatusStore.isContactsSyncEnabled
        return listOfNotNull(
            premiumAppeal,
            ProfileItem.TitleItem(ItemKind.ResourceTitleKind(R.string.profile_item_career_setting)),
            ProfileItem.TitleItem(ItemKind.BirthDateSexKind()),
            ProfileItem.TitleItem(ItemKind.ResourceNoticeKind(R.string.profile_item_publishing_policies)),
            ProfileItem.TitleItem(ItemKind.MyDorviRiaKind.Instance),
            ProfileItem.ExternalServiceItem(),
            ProfileItem.TitleItem(ItemKind.CardDataDownloadKind(isPremium)),
            ProfileItem.TitleAndLabelItem(
                ItemKind.ContactCollaborationKind(contactsSyncEnabled),
                context.getString(if (contactsSyncEnabled) R.string.profile_item_label_on else R.string.profile_item_label_off),
                ContextCompat.getColor(context, if (contactsSyncEnabled) R.color.eight_blue else R.color.medium_gray),
            ),
            ProfileItem.TitleItem(ItemKind.ResourceLabelKind(R.string.profile_item_career_design)),
            ProfileItem.TitleItem(ItemKind.ResourceBadgeKind(R.string.settings_title)),
            ProfileItem.TitleItem(ItemKind.ResourceHintKind(R.string.profile_item_help)),
            ProfileItem.TitleItem(ItemKind.ResourceActionKind(R.string.profile_item_bug_report)),
            ProfileItem.TitleItem(ItemKind.ResourceSubtitleKind(R.string.setting_about_eight_external_transmission)),
        )
    }

    /**
     * Any emission of the user status, premium status or promotion rebuilds the rows on the main
     * thread and reports the whole data set as changed.
     */
    override fun observeChanges(): Observable<ListChange> =
        Observable.merge(
            userStatusStore.observe(),
            premiumStatusStore.observe(),
            premiumPromotionResolver.observe(),
        )
            .observeOnMainObservable()
            .map<ListChange> {
                items = buildItems()
                ListChange.DataSetChanged()
            }

    override operator fun get(index: Int): ProfileItem = items[index]

    override val size: Int get() = items.size

    override operator fun iterator(): Iterator<ProfileItem> = ObservableListIterator(this)
}
