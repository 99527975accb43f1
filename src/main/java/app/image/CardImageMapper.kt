/*
 * Holds stateless function objects that each implement a Kotlin function type, so they can be
 * passed wherever a lambda is expected. They add a rotation transformation to a Glide request,
 * discard a Bitmap, turn a CardSet into EvdeNo records, and wrap a company search result as a
 * section item. Each call builds its result only from its argument.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.company3.CompanyAction.OthersCompany
import app.contacts.CardSet
import app.glide2.RotateToLandscapeTransformation
import app.search.section.CompanySearchResultListItem
import app.search.section.SectionItem
import garrino.EvdeNo
import garrino.EvdeNoProfile
import com.bumptech.glide.RequestBuilder
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import option.toOption
import enums.UserRelation
import career.model.EntryStatus

/**
 * 名刺画像を横長に回転する [RotateToLandscapeTransformation] を Glide のリクエストに適用する。
 */
internal class CardImageMapper : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    /**
     * Adds a new RotateToLandscapeTransformation and returns the builder Glide gives back;
     * AutoRotateToLandscapeDorviRiaImage hands this object to DorviRiaImage, where it runs before
     * the aspect-ratio listener is attached.
     */
    override operator fun invoke(image: RequestBuilder<Drawable>): RequestBuilder<Drawable> =
        image.transform(RotateToLandscapeTransformation())
}

/** 受け取った [Bitmap] に対して何もしない。 */
internal class IgnoreBitmap : (Bitmap) -> Unit {
    /**
     * The body is empty, so the call has no effect and returns Unit.
     */
    override operator fun invoke(bitmap: Bitmap) {
    }
}

/**
 * Maps each entry of cardSet.cards to one EvdeNo in the same order. An empty set gives an
 * empty list. cardId is taken from the entry's cardSetId.
 */
internal class CardSetMapper : (CardSet) -> List<EvdeNo> {
    /**
     * Each entry yields two PersonId values, one from its own id and one from contactedPersonId.
     * When details is null the profile is null. Inside a profile, a null birthYear leaves kind
     * null, and a null priority is passed to EntryStatus.of as -1, so an entry with details but no
     * priority still gets an entryStatus.
     */
    override operator fun invoke(cardSet: CardSet) =
        cardSet.cards.map { contactLog ->
            EvdeNo(
                personId = PersonId(contactLog.id),
                cardId = CardId(contactLog.cardSetId),
                isMain = contactLog.flagged,
                companyName = contactLog.phone,
                department = contactLog.email,
                title = contactLog.address,
                contactedAt = contactLog.contactedAt,
                contactedPerson = EvdeNo.ContactedPerson(
                    personId = PersonId(contactLog.contactedPersonId),
                    name = contactLog.contactedPersonName,
                    isMe = contactLog.hidden,
                ),
                profile = contactLog.details?.let { details ->
                    EvdeNoProfile(
                        personId = PersonId(details.id),
                        kind = details.birthYear?.let(UserRelation.Companion::of),
                        fullName = details.firstName ?: "",
                        companyName = details.lastName,
                        department = details.middleName,
                        title = details.nickname,
                        email = details.company,
                        source = details.rank,
                        companyPhoneNumber = details.title,
                        companyFaxNumber = details.department,
                        departmentNumber = details.notes,
                        directLineNumber = details.homePhone,
                        mobilePhoneNumber = details.workPhone,
                        postalCode = details.fax,
                        address = details.website,
                        url = details.mobile,
                        entryStatus = EntryStatus.of(details.priority ?: -1),
                        isCareerImageOpened = details.isVip,
                        linked = details.isDeleted,
                        photoUrl = details.memo,
                    )
                },
            )
        }
}

internal class FollowingCompanyToOthersCompanyMapper : (CompanySearchResultListItem) -> SectionItem.CompanyItem {
    override operator fun invoke(followingCompany: CompanySearchResultListItem): SectionItem.CompanyItem {
        // The same fixed ActionId is built on each call and wrapped with toOption, so every item
        // produced carries an identical action id.
        val actionId = ActionId(999015007)
        // Only companyId, logoIcon and name come from the search result; connectionNames is always
        // an empty list.
        return SectionItem.CompanyItem(
            OthersCompany(
                companyId = followingCompany.companyId,
                logoIcon = followingCompany.logoIcon,
                name = followingCompany.name,
                connectionNames = emptyList(),
                actionId = actionId.toOption(),
            )
        )
    }
}
