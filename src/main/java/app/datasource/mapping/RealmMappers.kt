/*
 * Maps cached entities into the report models in app.onair.report: people, events, event
 * participants and companies. toOnAirEventItem is the entry point for an event. It passes every
 * participant list of the event's group through toOnAirSpeakerItem, which calls toPersonItem on
 * each avatar, and maps the optional owner through toCompanyItem.
 */
package app.datasource.mapping

import app.data.realm.CompanyRealm
import app.onair.report.Company
import app.onair.report.Event
import app.onair.report.EventContextInfo
import app.onair.report.EventParticipant
import app.onair.report.RequirementCompany
import app.person.basic.PublicPersonBasic
import cache.model.ScheduleEntity
import cache.model.UserPreferenceEntity
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.onAir.OnAirEventId
import onair4.EventParticipantId
import option.Options

/////////////////////////////////////////////////////////////////////////////
// Realm -> UseCase Model
/////////////////////////////////////////////////////////////////////////////

fun PersonProfile.toPersonItem(): PublicPersonBasic =
    PublicPersonBasic(
        this.personId, this.kindType, this.fullName, this.photoUrl, this.companyName, this.department, this.title, this.linked
    )

fun ScheduleEntity.toOnAirEventItem(): Event {

    val id = OnAirEventId(this.rowId)
    // The group is required: a null group throws NullPointerException here, before any field is
    // mapped.
    val group = this.group!!
    // Options, items and children are each mapped element by element and copied into a new
    // ArrayList, so an empty source list gives an empty ArrayList.
    val contextInfo = EventContextInfo(
        group.position,
        ArrayList(group.options.map(UserPreferenceEntity::toOnAirSpeakerItem)),
        group.rank,
        ArrayList(group.items.map(UserPreferenceEntity::toOnAirSpeakerItem)),
        group.depth,
        ArrayList(group.children.map(UserPreferenceEntity::toOnAirSpeakerItem)),
        group.isSelected,
        group.isExpanded,
        group.isHidden,
        group.isLocked
    )
    // A missing owner stays null and does not stop the mapping.
    val owner: RequirementCompany? = this.owner?.toCompanyItem()
    return Event(
        id,
        this.name,
        this.title,
        this.email,
        this.code,
        this.description,
        this.summary,
        this.startDate,
        this.endDate,
        this.isEnabled,
        this.isArchived,
        Options.ofNullable(this.color),
        Options.ofNullable(this.label),
        contextInfo,
        this.isVisible,
        owner,
        this.note
    )
}

fun UserPreferenceEntity.toOnAirSpeakerItem(): EventParticipant {
    val id = EventParticipantId(this.rowId)
    val isOwner = this.isPinned
    val isSpeaker = this.isStarred
    // Each participant must have an avatar. A null avatar throws NullPointerException, and when
    // called from toOnAirEventItem this stops the mapping of the whole event.
    val personItem = this.avatar!!.toPersonItem()
    return EventParticipant(id, isOwner, isSpeaker, personItem)
}

fun CompanyRealm.toCompanyItem(): RequirementCompany {
    // The id is converted with toString, and one CompanyId instance is used for both the outer
    // RequirementCompany and the nested Company.
    val companyId = CompanyId(this.id.toString())
    return RequirementCompany(
        companyId,
        Company(
            companyId,
            this.name,
            this.industryName
        ),
        this.imageUrl,
        this.rank
    )
}
