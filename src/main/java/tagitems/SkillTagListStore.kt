/*
 * Builds the skill tag section for one person as an optional header-plus-items list. observe()
 * combines the person's profile, all stored skill taggings and the show-all flag, and keeps only
 * the taggings for this personId. Each remaining tagging becomes a content item with an icon URL,
 * a deletable flag and a description, and the header title and flags are derived from the profile.
 * Nothing but an empty Option is produced while the profile is absent. Each emitted value is also
 * stored in state.
 */
package tagitems

import android.content.Context
import app.person2.PersonProfile
import app.person2.PersonProfileFlow
import app.persondetail.CardDetailItem.TagList
import app.persondetail.CardDetailItem.TagListItem
import app.persondetail2.PersonDetailBooleanFlow
import app.rx.zip.observeOnMainObservable
import app.galrilia.GalriLia
import app.galrilia.SkillTaggingsStorage
import imageloading.LoadableImage
import io.reactivex.rxjava3.core.Observable
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import observable.store.StateSource
import option.Option
import option.Options
import tag.TagItem
import tag.resolveDisplayName
import io.reactivex.rxjava3.schedulers.Schedulers

class SkillTagListStore(
    private val context: Context,
    private val skillTaggingsStorage: SkillTaggingsStorage,
    private val skillTagShowAllStore: PersonDetailBooleanFlow,
    private val personId: PersonId,
    private val personProfileStore: PersonProfileFlow
) : StateSource<Option<TagList>> {

    /**
     * Empty until an observe() subscription has emitted. Each observe() call builds its own chain,
     * and every active chain writes state.
     */
    override val value: Option<TagList> get() = Options.ofNullable(state)
    var state: TagList? = null

    override fun observe(): Observable<Option<TagList>> {
        // Each source starts with its current value, so combineLatest can emit right after
        // subscribing instead of waiting for three fresh updates.
        val personProfiles = personProfileStore.observe().startWithItem(personProfileStore.value).observeOn(Schedulers.io())
        val skillTaggings = skillTaggingsStorage.store.observe().startWithItem(skillTaggingsStorage.value).observeOn(Schedulers.io())
        val showAll = skillTagShowAllStore.storage.observe().startWithItem(skillTagShowAllStore.value).distinctUntilChanged().observeOn(Schedulers.io())

        return Observable.combineLatest(personProfiles, skillTaggings, showAll) { optPersonProfile: Option<PersonProfile>, skillTaggings: List<GalriLia>, showAll: Boolean ->
            val personProfile = optPersonProfile.getOrNull()

            val filtered = skillTaggings.filter { galriLia ->
                galriLia.personId == this.personId
            }
            // items is null exactly when no profile is loaded. The header below is then null too,
            // so the whole result becomes an empty Option.
            val items = personProfile?.let { profile ->
                filtered.map { galriLia ->
                    val kind = galriLia.kind
                    val skillTag = galriLia.skillTag
                    val groupId = skillTag.groupID

                    // The icon URL comes from a per-kind string resource, formatted with the value
                    // of the tag's group id.
                    val iconUrl = when (kind) {
                        GalriLia.Kind.PUBLIC -> context.getString(R.string.url_skill_tag_icon_public, groupId.value)
                        GalriLia.Kind.PRIVATE -> context.getString(R.string.url_skill_tag_icon_private, groupId.value)
                    }
                    // A public tagging is deletable only on the user's own profile, while a
                    // private one always is.
                    val deletable = when (kind) {
                        GalriLia.Kind.PUBLIC -> profile.isMe
                        GalriLia.Kind.PRIVATE -> true
                    }
                    val description = skillTag.name.let {
                        // Only public taggings seen on someone else's profile carry the public-tag
                        // description text. All others get an empty string.
                        val dia = when (kind) {
                            GalriLia.Kind.PUBLIC -> {
                                if (!profile.isMe) {
                                    context.getString(R.string.skill_public_tag_description)
                                } else {
                                    ""
                                }
                            }
                            GalriLia.Kind.PRIVATE -> ""
                        }
                        Triple(it.japanese, it.english, dia)
                    }

                    TagListItem.TagContent(
                        TagItem.SkillTag2(
                            skillTag.id,
                            LoadableImage.LoadableImageByUrl(url = iconUrl),
                            deletable,
                            japaneseName = description.first,
                            englishName = description.second,
                            description = description.third
                        )
                    )
                }
            }
            val header = personProfile?.let { profile ->

                val tagCount: TagListItem.TagHeader.TagHeaderTitle = when {
                    // With no items, the user's own profile or a linked one shows the default
                    // title and any other profile shows a zero count. With items, the count is
                    // their size, so three taggings give SkillTag(3). The !! holds because items
                    // is non-null whenever a profile exists.
                    items?.isEmpty() == true -> when {
                        profile.isMe -> TagListItem.TagHeader.TagHeaderTitle.TagTitleStyle.DefaultTagTitle
                        profile.isLinked -> TagListItem.TagHeader.TagHeaderTitle.TagTitleStyle.DefaultTagTitle
                        profile.isLinked -> {
                            error("No match Title")
                        }
                        else -> TagListItem.TagHeader.TagHeaderTitle.TagCountTitle.SkillTag(0)
                    }
                    else -> TagListItem.TagHeader.TagHeaderTitle.TagCountTitle.SkillTag(items!!.size)
                }
                TagListItem.TagHeader(
                    tagCount,
                    items?.map {
                        it.value.tagName.resolveDisplayName(context)
                    } ?: emptyList(),
                    TagListItem.TagType.SKILL,
                    showAll && items?.isNotEmpty() == true,
                    when {
                        profile.isMe -> true
                        profile.isLinked -> true
                        profile.isLinked -> error("No match pattern")
                        else -> false
                    }
                )
            }
            Options.ofNullable(
                if (header != null) {
                    // With show-all off the list keeps only the header, though the header still
                    // carries every tag's display name.
                    if (showAll) TagList(header, items ?: emptyList()) else TagList(header, emptyList())
                } else {
                    null
                }
            )
        }.observeOn(Schedulers.io()).observeOnMainObservable().doOnNext { state = it.getOrNull() }.hide()
    }
}
