package app.ui.bindings

import app.cardimage.CardImageLoader
import app.card2.ReadStringOrEmpty
import app.career.ui.state.CardListMode
import career.ui.state.ProfileListItem
import app.feed.createpost.PostComposer
import app.feed.post.OgpInfo
import app.injection3.AppComponent
import app.person2.ProfileCardType
import app.persondetail.CardDetailItem
import app.profile3.MyPageItemsStore
import app.profile3.toProfileListItem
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
import option.Options
import option.SomeOption
import queries.StringQuery
import scan.ScanStatus

/**
 * Each method casts target to a different type (PostComposer, MyPageItemsStore, AppComponent), so
 * calling one with the wrong target throws ClassCastException.
 */
class ProfileViewModelMapper(val target: Any) : Consumer2<Any>, AndroidInjector<Any>, Function3<Any, Any> {

    // Appends the extracted URL to the create-post URL history
    override fun accept(o: Any) {
        val ogpInfo = o as OgpInfo
        val cache = (target as PostComposer).createPostCache
        val url = ogpInfo.url
        val sharedPreferences = cache.sharedPreferences
        // A missing key yields the empty default, so the first URL starts a fresh history.
        val stringSet = sharedPreferences.getStringSet("SHARED_KEY_CREATE_POST_URL_HISTORY", emptySet())
        Preconditions.checkNotNull(stringSet)
        val set = stringSet as Set<String>
        // The + builds a new set rather than changing the one SharedPreferences returned, which
        // must not be modified. A URL already present is not added twice.
        sharedPreferences.edit().putStringSet("SHARED_KEY_CREATE_POST_URL_HISTORY", set + url).apply()
    }

    override fun apply(it: Any): Any {
        val store = target as MyPageItemsStore
        val bitmap = store.iconStore.bitmapStore.get().getOrNull()
        // With no cached bitmap the header falls back to the no-image icon.
        val icon = if (bitmap != null) UserIcon.Bitmap(bitmap) else UserIcon.NoImage
        val isPremium = store.subscriptionStatus.value.isPremium
        val header = ProfileListItem.ProfileHeader(icon, isPremium)

        val meInfoRepository = store.meInfoRepository
        val hasManualProfileCard = meInfoRepository.profileCardTypes.get().contains(ProfileCardType.MANUAL_PROFILE_CARD)
        val manualCardNotice = if (hasManualProfileCard) ProfileListItem.ManualProfileCardNotice else null

        val realm = meInfoRepository.realm
        val jobDescription = realm.read(ReadStringOrEmpty()) as String
        // An empty description shows a gray placeholder prompt instead of blank text.
        val jobDescriptionItem = if (jobDescription.isEmpty()) {
            ProfileListItem.JobDescription(
                DisplayText.Res(R.string.profile_item_job_description, emptyList()),
                R.color.medium_gray
            )
        } else {
            ProfileListItem.JobDescription(DisplayText.Raw(jobDescription), R.color.very_dark_gray)
        }

        val cardGroupStore = store.cardGroupStore
        // The count covers every card in every group, e.g. groups of 2 and 3 cards give 5.
        val cardCount = cardGroupStore.groups.sumOf { group -> group.cards.size }
        val cardItems: List<ProfileListItem> = listOf(
            ProfileListItem.CardCount(cardCount),
            *cardGroupStore.groups.map { group -> toProfileListItem(group, store.cardStream) }.toTypedArray()
        )

        val cardDetailItems: List<ProfileListItem> = when (store.cardListMode.value) {
            CardListMode.EXPANDED -> store.cardDetailStore.items.map { item -> toProfileListItem(item, store.cardStream) }
            CardListMode.COLLAPSED -> {
                val items = store.cardDetailStore.items.map { item -> toProfileListItem(item, store.cardStream) }
                // Card rows are replaced by a single entry at the top when any exist
                val showAllCards: ProfileListItem? =
                    if (items.any { item -> item is ProfileListItem.CardInfo }) ProfileListItem.ShowAllCards else null
                // Example: [CardInfo, CardInfo, Other] becomes [ShowAllCards, Other], and a list
                // with no CardInfo passes through unchanged.
                listOfNotNull(showAllCards) + items.filterNot { item -> item is ProfileListItem.CardInfo }
            }
        }

        val editButton: ProfileListItem? = when (val selectedCardId = store.selectedCardIdStore.value) {
            is SomeOption -> {
                val card = meInfoRepository.cardStore.cards().firstOrNull { card -> card.id == selectedCardId.value }
                // The edit button appears only when the selected card still exists and its scan is
                // not in progress.
                if (card != null && card.scanStatus.summarizedStatus != ScanStatus.Summary.IN_PROGRESS) {
                    ProfileListItem.CardEditButton(selectedCardId.value)
                } else {
                    null
                }
            }
            is NoneOption -> null
        }

        // The same realm that supplied the job description is read again for the career summary.
        val careerSummary = realm.read(StringQuery(1)) as String
        val careerSummaryItem: ProfileListItem = if (careerSummary.isEmpty()) {
            ProfileListItem.EmptyCard.CareerSummary
        } else {
            ProfileListItem.CareerSummary(CardDetailItem.CareerSummary(careerSummary, true))
        }

        val taltaTiaItems: List<ProfileListItem> =
            store.taltaTiaSectionStore.items.map { item -> toProfileListItem(item, store.cardStream) }

        val skillTags = store.skillTagItemsStore.items
        val skillTagItems: List<ProfileListItem> = if (skillTags.isEmpty()) {
            listOf(ProfileListItem.EmptyCard.SkillTag)
        } else {
            skillTags.map { item -> toProfileListItem(item, store.cardStream) }
        }

        val educationalBackground =
            Options.toOption(store.educationalBackgroundStore.state).getOrNull() as CardDetailItem.IconTitleItem?
        val educationalBackgroundItems: List<ProfileListItem> = educationalBackground?.let { section ->
            if (section.header.items.isEmpty()) {
                listOf(ProfileListItem.EmptyCard.EducationalBackground)
            } else {
                val items = section.tagItems.map { item -> toProfileListItem(item, store.cardStream) }
                items + ProfileListItem.ContentSpace(CardDetailItem.Space(36))
            }
        } ?: emptyList()

        val timelineItems: List<ProfileListItem> =
            store.personDetailTimelineStore.events.map { item -> toProfileListItem(item, store.cardStream) }

        // This order is the on-screen order, with a Footer between sections. listOfNotNull drops a
        // null manualCardNotice or editButton, so those rows disappear instead of leaving gaps.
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
        val activity = instance as ScaleCardImageActivity
        val component = target as AppComponent
        // Dagger's own injector is set first, then the loader is built from the component's image
        // source and storage.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector())
        activity.cardImageLoader = CardImageLoader(component.cardImageSource(), component.cardImageStorage())
    }
}
