/*
 * Turns a stored friend record into the ordered display states of a card detail screen, and
 * separately fills the dependencies of a settings activity. Both roles read the single untyped
 * target: apply casts it to PersonDetailItemsStore and inject casts it to AppComponentImpl. An
 * instance therefore works only for the role matching the object it was given, and the other call
 * fails with ClassCastException. apply reads everything from the person's first card plus a few
 * stores, builds each section independently, and drops the sections that came out null.
 */
package app.cards

import enums.CardSide
import enums.ImageSize
import career.model.DeliveryStatus
import career.model.EntryStatus.SummarizedStatus
import display.DisplayDepartmentTitle
import app.person2.ClickableEmail
import app.person2.PhoneNumberType
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import app.injection3.AppComponent
import app.sync.AppComponentImpl
import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.SettingReceiveInviteActivity
import net.dorviria.component.myPage.ui.settings.SettingReceiveInviteInjector
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.domain.card.CardImageUrlFactory.MyCardImageSource
import net.dorviria.domain.card.CardImageUrlFactory.PersonCareerImageSource
import net.dorviria.domain.card.CardImageUrlFactory.PersonalCardImageSource
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import optional.EmptyValue
import optional.ofNullable
import app.persondetail.CardDetailItem
import app.persondetail.EvdeNoState
import app.persondetail.EvdeNoState.CardEditButton
import app.persondetail.EvdeNoState.CardInfo
import app.persondetail.EvdeNoState.CompanyState
import app.persondetail.EvdeNoState.FriendCardHeader
import app.persondetail.EvdeNoState.FriendCardHeader.ActionArea
import app.persondetail.EvdeNoState.PromotionState.Failed as PromotionFailed
import app.persondetail.EvdeNoState.PromotionState.PromotionIdle
import app.persondetail.EvdeNoState.PromotionState.InProgress as PromotionInProgress
import app.persondetail.EvdeNoState.SingleCardImage
import account.RawValueRequestSource
import account.UserOptionsFetcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import io.reactivex.rxjava3.functions.Function

/**
 * target は apply では PersonDetailItemsStore、inject では AppComponentImpl として使う
 */
class FriendCardItemsBuilder(
    private val target: Any,
) : Function<Unit, List<EvdeNoState>>, AndroidInjector<SettingReceiveInviteActivity> {
    override fun apply(unit: Unit): List<EvdeNoState> {
        val store = target as PersonDetailItemsStore
        // If loadPerson returns null, the let block is skipped and orEmpty turns the result into
        // an empty list, so a missing person yields no rows rather than an error.
        return store.personDao.loadPerson(store.personId.value, true)
            ?.let { friend ->
                val dbCard = friend.firstCard

                // Only FINISHED shows the full name; IN_PROGRESS shows a fixed inputting message,
                // and UNKNOWN or FAILED leave the header name blank.
                val subtitle: String =
                    when (dbCard.entryStatus.summarizedStatus) {
                        SummarizedStatus.FINISHED -> dbCard.fullName
                        SummarizedStatus.UNKNOWN,
                        SummarizedStatus.FAILED,
                        -> ""
                        SummarizedStatus.IN_PROGRESS -> store.context.getString(R.string.people_details_nouser_card_date_inputting)
                    }

                // The order is fixed as company, mobile, department, direct; blank numbers are
                // dropped, so a card with only a mobile number yields a one-element list.
                val phoneNumbers =
                    listOf(
                        PhoneNumber(PhoneNumberType.COMPANY, dbCard.companyPhoneNumber),
                        PhoneNumber(PhoneNumberType.MOBILE, dbCard.mobilePhoneNumber),
                        PhoneNumber(PhoneNumberType.DEPARTMENT, dbCard.departmentNumber),
                        PhoneNumber(PhoneNumberType.DIRECT, dbCard.directLineNumber),
                    )
                        .filterTo(ArrayList()) { it.number.isNotEmpty() }

                val emailAddress =
                    ClickableEmail(
                        address = dbCard.email,
                        companyName = dbCard.companyName,
                        fullName = dbCard.fullName,
                    )

                // The invite action's label depends on the invited flag. It is enabled only when
                // the person is not yet invited, the entry status is FINISHED and an email exists;
                // for example, a FINISHED card with an empty email shows the invite label but
                // disabled.
                val friendHeader = FriendCardHeader(
                    name = subtitle,
                    phones = phoneNumbers,
                    email = emailAddress,
                    actionArea =
                    ActionArea.Invite(
                        textStringRes =
                        if (store.friendCardDetailIsInvitedStore.value) {
                            R.string.people_details_card_date_eightuser_invite_to_eight_button
                        } else {
                            R.string.people_details_invitation
                        },
                        isEnable =
                        !store.friendCardDetailIsInvitedStore.value &&
                            dbCard.entryStatus.summarizedStatus == SummarizedStatus.FINISHED &&
                            dbCard.email.isNotEmpty(),
                    ),
                )

                // personKind の並び順で画像の取得元を決める
                val cardImageSource: CardImageUrlFactory =
                    when (friend.personKind.ordinal) {
                        // The branches rely on the declaration order of personKind's constants, so
                        // reordering or adding constants changes the image source or reaches the
                        // else branch, which throws out of apply.
                        1 -> PersonCareerImageSource(PersonId(friend.personId))
                        2 -> PersonalCardImageSource(PersonId(friend.personId))
                        0 -> MyCardImageSource.DEFAULT
                        else -> throw NoWhenBranchMatchedException()
                    }

                // Shared by both image URLs and a FAILED promotion; the edit button below builds
                // its own CardId from the same raw id.
                val cardId = CardId(dbCard.cardId)

                // Front and back URLs are both LARGE; the front call leaves side and noCard to
                // createUrl's defaults, and the back call asks for BACK with noCard false.
                val scanCardImages =
                    SingleCardImage(
                        cardImageSource.createUrl(
                            cardId = cardId,
                            size = ImageSize.LARGE,
                        ),
                        cardImageSource.createUrl(
                            cardId = cardId,
                            target = CardSide.BACK,
                            size = ImageSize.LARGE,
                            noCard = false,
                        ),
                    )

                // A company row needs a non-empty name; a non-empty id is attached as an optional,
                // otherwise EmptyValue, so a name without an id still gives a row.
                val companyItem =
                    if (dbCard.companyName.isNotEmpty()) {
                        CompanyState(
                            CardDetailItem.Company(
                                name = dbCard.companyName,
                                companyId =
                                if (dbCard.companyId.isNotEmpty()) {
                                    ofNullable(CompanyId(dbCard.companyId))
                                } else {
                                    EmptyValue
                                },
                            ),
                        )
                    } else {
                        null
                    }

                // Null only when both parts are empty; a title alone, for example, still produces
                // a department-and-title row.
                val departmentAndTitleText =
                    if (dbCard.department.isEmpty() && dbCard.title.isEmpty()) {
                        null
                    } else {
                        DisplayDepartmentTitle(
                            department = dbCard.department,
                            title = dbCard.title,
                        )
                    }

                val departmentAndTitleItem =
                    departmentAndTitleText?.let {
                        EvdeNoState.DepartmentAndTitle(
                            CardDetailItem.DepartmentAndTitle(value = it),
                        )
                    }

                // The edit button appears for FINISHED and UNKNOWN cards and is omitted while
                // entry has failed or is still running.
                val updateAction =
                    when (dbCard.entryStatus.summarizedStatus) {
                        SummarizedStatus.FINISHED,
                        SummarizedStatus.UNKNOWN,
                        -> CardEditButton(cardId = CardId(dbCard.cardId))
                        SummarizedStatus.FAILED,
                        SummarizedStatus.IN_PROGRESS,
                        -> null
                    }

                // FINISHED shows an idle promotion only when delivery is PARTIALLY_DELIVERED;
                // FAILED carries the card id; IN_PROGRESS carries the speed-up promotion value
                // unless the user is isPremium2, in which case it carries EmptyValue; UNKNOWN
                // shows nothing.
                val promotionItem =
                    when (dbCard.entryStatus.summarizedStatus) {
                        SummarizedStatus.FINISHED ->
                            if (dbCard.cardDeliveryStatus == DeliveryStatus.PARTIALLY_DELIVERED) {
                                PromotionIdle
                            } else {
                                null
                            }
                        SummarizedStatus.UNKNOWN -> null
                        SummarizedStatus.FAILED ->
                            PromotionFailed(cardId)
                        SummarizedStatus.IN_PROGRESS ->
                            PromotionInProgress(
                                if (!store.userStatusStore.value.isPremium2) {
                                    store.speedUpPremiumPromotionStore.value
                                } else {
                                    EmptyValue
                                },
                            )
                    }

                // The items emitted by createCardInfo become CardInfo rows in the order
                // they are yielded.
                val cardInfoItems = runBlocking { flow { createCardInfo(dbCard, store) }.toList() }
                    .filterIsInstance<CardDetailItem.ActionItem>()

                // Rows appear as header, images, company, department and title, promotion, one
                // CardInfo per action item, then the edit button, with null sections removed. The
                // info items above are gathered with runBlocking, so apply blocks its calling
                // thread until createCardInfo finishes, and only ActionItem entries are kept.
                listOfNotNull(
                    friendHeader,
                    scanCardImages,
                    companyItem,
                    departmentAndTitleItem,
                    promotionItem,
                    *cardInfoItems.map { card ->
                        CardInfo(card)
                    }.toTypedArray(),
                    updateAction,
                )
            }
            .orEmpty()
    }

    /**
     * Casts target to AppComponentImpl and writes each dependency into the activity through the
     * injector's setters.
     */
    override fun inject(instance: SettingReceiveInviteActivity) {
        val component = target as AppComponentImpl
        // Sets the activity's AndroidInjector field to the component's dispatching injector.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector())
        // The options fetcher is built from its own provider call and meApiBuilder result; the
        // accept-type source below gets a separate pair built the same way.
        val apiClient = component.apiClientProvider.get()
        val requestExecutor = component.meApiBuilder()
        SettingReceiveInviteInjector.setLoadEightUserOptionUseCase(
            instance,
            UserOptionsFetcher(requestExecutor, apiClient),
        )
        val updateApiClient = component.apiClientProvider.get()
        val updateRequestExecutor = component.meApiBuilder()
        SettingReceiveInviteInjector.setUpdateRequestAcceptTypeUseCase(
            instance,
            RawValueRequestSource(updateRequestExecutor, updateApiClient),
        )
        SettingReceiveInviteInjector.setUseCaseDispatcher(instance, component.apiClientProvider.get())
        // The action logger comes from AppComponent's provider method applied to this component.
        SettingReceiveInviteInjector.setActionLogger(
            instance,
            AppComponent.provideActionLogger(component),
        )
    }
}
