/*
 * Casts target, and each call's argument, to a different type in each method. accept stores an
 * OgpInfo's URL using a PostComposer's repository. apply reads many stores of a MyPageItemsStore
 * and flattens them into one ordered list of profile rows. inject fills a ScaleCardImageActivity
 * from an AppComponent. A given target must be of the type the called method expects, or the cast
 * throws ClassCastException.
 */
package app.ui.bindings

import app.cardimage.CardImageLoader
import career.model.EntryStatus
import career.ui.state.PanelState
import career.ui.state.ProfileListItem
import app.feed.createpost.PostComposer
import app.feed.post.OgpInfo
import app.injection3.AppComponent
import app.person2.ProfileCardType
import app.persondetail.CardDetailItem
import app.profile3.MyPageItemsStore
import app.profile3.toMyPageListItem
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import display.DisplayText
import functions.Consumer2
import functions.Function3
import app.util4.Preconditions
import net.dorviria.R
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.domain.user.UserIcon
import option.NoneOption
import option.SomeOption

class ProfileViewModelMapper(val target: Any) : Consumer2<Any>, AndroidInjector<Any>, Function3<Any, Any> {

    // Appends the extracted URL to the create-post URL history
    override fun accept(o: Any) {
        val ogpInfo = o as OgpInfo
        val cache = (target as PostComposer).createPostRepository
        val url = ogpInfo.url
        // The set read from SharedPreferences is never modified in place; a new set is written
        // back instead.
        val sharedPreferences = cache.sharedPreferences
        val stringSet = sharedPreferences.getStringSet("SHARED_KEY_CREATE_POST_URL_HISTORY", emptySet())
        Preconditions.checkNotNull(stringSet)
        val set = stringSet as Set<String>
        // set + url builds a new set, so a URL already in the history leaves it unchanged, and
        // apply() saves asynchronously.
        sharedPreferences.edit().putStringSet("SHARED_KEY_CREATE_POST_URL_HISTORY", set + url).apply()
    }

    /**
     * Builds one section at a time into local values, then joins them in fixed order at the end;
     * the input argument is never read.
     */
    override fun apply(it: Any): Any {
        val store = target as MyPageItemsStore
        val bitmap = store.myProfileIconStore.value.getOrNull()
        // A missing icon bitmap falls back to NoImage rather than leaving the header without an
        // icon.
        val icon = if (bitmap != null) UserIcon.Bitmap(bitmap) else UserIcon.NoImage
        val isPremium = store.premiumStatusStore.value.isPremium
        val header = ProfileListItem.ProfileHeader(icon, isPremium)

        val meInfoRepository = store.meInfoRepository
        val hasManualProfileCard = meInfoRepository.displayCardConditionsRepository.get().contains(ProfileCardType.MANUAL_PROFILE_CARD)
        // The PostLoading row appears only when the display card conditions contain
        // MANUAL_PROFILE_CARD; otherwise null is dropped by listOfNotNull below.
        val manualCardNotice = if (hasManualProfileCard) ProfileListItem.PostLoading else null

        val realm = meInfoRepository.realmManager
        // A missing default entity and a null description both become an empty string, which
        // selects the placeholder branch.
        val jobDescription = realm.read { findDefaultEntity(it)?.jobDescription.orEmpty() }
        // Empty text shows the profile_item_job_description resource in medium gray, while real
        // text is shown as-is in very dark gray.
        val jobDescriptionItem = if (jobDescription.isEmpty()) {
            ProfileListItem.JobDescription(
                DisplayText.Res(R.string.profile_item_job_description, emptyList()),
                R.color.medium_gray
            )
        } else {
            ProfileListItem.JobDescription(DisplayText.Raw(jobDescription), R.color.very_dark_gray)
        }

        // The count covers every profile card of mine.
        val myCards = meInfoRepository.cardDao.getKindZeroCards()
        // Zero cards still yields one row, CardCount(0).
        val cardItems: List<ProfileListItem> = listOf(ProfileListItem.CardCount(myCards.size))

        val cardDetailItems: List<ProfileListItem> = when (store.cardInfoViewStateStore.value) {
            PanelState.OPEN -> store.personDetailBasicInfoItemsStore.value.map { item -> item.toMyPageListItem(store.myCardLocalRepository) }
            // For example, mapped rows [CardInfo, CardInfo, X] become [Separator, X], while [X]
            // stays [X].
            PanelState.CLOSE -> {
                val items = store.personDetailBasicInfoItemsStore.value.map { item -> item.toMyPageListItem(store.myCardLocalRepository) }
                // Card rows are replaced by a single entry at the top when any exist
                val showAllCards: ProfileListItem? =
                    if (items.any { item -> item is ProfileListItem.CardInfo }) ProfileListItem.Separator else null
                listOfNotNull(showAllCards) + items.filterNot { item -> item is ProfileListItem.CardInfo }
            }
        }

        // The button appears only when a card id is selected, myCards holds a card with that id,
        // and that card's summarized status is not IN_PROGRESS.
        val editButton: ProfileListItem? = when (val selectedCardId = store.selectedCardIdStore.value) {
            is SomeOption -> {
                val card = myCards.firstOrNull { card -> card.cardId == selectedCardId.value.value }
                if (card != null && card.entryStatus.summarizedStatus != EntryStatus.SummarizedStatus.IN_PROGRESS) {
                    ProfileListItem.CardEditButton(selectedCardId.value)
                } else {
                    null
                }
            }
            is NoneOption -> null
        }

        val careerSummary = realm.read { findDefaultEntity(it)?.careerSummary.orEmpty() }
        // A missing or empty career summary shows the DEFAULT card instead of an empty summary
        // row.
        val careerSummaryItem: ProfileListItem = if (careerSummary.isEmpty()) {
            ProfileListItem.IconTitleItem.CareerSummaryCard.DEFAULT
        } else {
            ProfileListItem.CareerSummary(CardDetailItem.CareerSummary(careerSummary, true))
        }

        val taltaTiaItems: List<ProfileListItem> =
            store.taltaTiaSectionStore.value.map { item -> item.toMyPageListItem(store.myCardLocalRepository) }

        val skillTags = store.skillTagItemsStore.value.getOrNull()
        // A null store value or empty contents shows the DEFAULT skill tag card; otherwise the
        // header is put ahead of the contents before mapping.
        val skillTagItems: List<ProfileListItem> = if (skillTags == null || skillTags.contents.isEmpty()) {
            listOf(ProfileListItem.IconTitleItem.SkillTagCard.DEFAULT)
        } else {
            (listOf(skillTags.header) + skillTags.contents).map { item -> item.toMyPageListItem(store.myCardLocalRepository) }
        }

        val educationalBackground = store.nordaTorSectionStore.value
        val educationalBackgroundItems: List<ProfileListItem> =
            if (educationalBackground.isEmpty()) {
                listOf(ProfileListItem.IconTitleItem.EducationalBackgroundCard.DEFAULT)
            } else {
                val items = educationalBackground.map { item -> item.toMyPageListItem(store.myCardLocalRepository) }
                // A ContentSpace of 36 is appended only after real education rows, never after the
                // DEFAULT card.
                items + ProfileListItem.ContentSpace(CardDetailItem.ContentSpace(36))
            }

        val timelineItems: List<ProfileListItem> =
            store.personDetailTimelineStore.value.map { item -> item.toMyPageListItem(store.myCardLocalRepository) }

        // Footer rows separate the sections, and listOfNotNull drops a null manualCardNotice or
        // editButton, so the list length varies with them.
        return listOfNotNull<ProfileListItem>(
            header,
            manualCardNotice,
            jobDescriptionItem,
            ProfileListItem.Footer,
            *cardItems.toTypedArray(),
            *cardDetailItems.toTypedArray(),
            editButton,
            ProfileListItem.Footer,
            careerSummaryItem,
            ProfileListItem.Footer,
            *taltaTiaItems.toTypedArray(),
            ProfileListItem.Footer,
            *skillTagItems.toTypedArray(),
            ProfileListItem.Footer,
            *educationalBackgroundItems.toTypedArray(),
            ProfileListItem.Footer,
            *timelineItems.toTypedArray()
        )
    }

    override fun inject(instance: Any) {
        // Sets the activity's Android injector from the component, then builds its card image
        // loader from the app context and the component's image loader.
        val activity = instance as ScaleCardImageActivity
        val component = target as AppComponent
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector())
        activity.cardImageLoader = CardImageLoader(component.getAppContext(), component.eightImageLoader())
    }
}
