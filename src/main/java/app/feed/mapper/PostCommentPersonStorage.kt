/*
 * Resolves people for mentions in one post's thread. Both lookups read the post inside a realm
 * read and walk its author, then each card's author, as PersonProfile values. find falls back to
 * the mention repository, and findCandidates merges with it.
 */
package app.feed.mapper

import app.feed.post.PostListItem
import app.mention.suggest.toMention
import app.person2.PersonDisplayInfo
import app.realm.LiveRealm
import app.util4.toHiragana
import app.util4.toKatakana
import mention.MentionPersonRepository
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.datasource.realm.entity.toSummary
import net.dorviria.domain.mention.MentionCandidate
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId

class PostCommentPersonStorage(
    val postId: PostId,
    val realmManager: LiveRealm,
    val contactPersonStorage: MentionPersonRepository,
) : PostListItem {

    /**
     * The repository is asked when the post gives no match.
     */
    override fun find(personId: PersonId): PersonDisplayInfo? {
        // The post's author is checked before the card authors, and the first profile whose id
        // matches wins; the repository is asked only when that read yields null.
        val post = realmManager.read { realm ->
            val post = findPost(realm, postId)

            // The sequence is lazy, so for find the walk stops at the first match and later cards
            // are never visited.
            sequence<PersonProfile> {
                post.person?.run { yield(this) }
                post.cards.forEach { it.person?.run { yield(this) } }
            }
                .find { it.personId == personId }
                ?.toSummary()
        } ?: contactPersonStorage.find(personId)
        return post
    }

    /**
     * An empty fullName matches every person who is not the current user.
     */
    override fun findCandidates(fullName: String): List<MentionCandidate> {
        // Both kana forms of the query are computed once, so a name stored in either script can
        // match; fullNameReading is compared only against the raw query.
        val hiraganaSearch = fullName.toHiragana()
        val katakanaSearch = fullName.toKatakana()

        val personList = realmManager.read { realm ->
            val post = findPost(realm, postId)

            val mentions = sequence<PersonProfile> {
                post.person?.run { yield(this) }
                post.cards.forEach { it.person?.run { yield(this) } }
            }
                .filterNot { it.isMe }
                .filter {
                    fullName.isEmpty()
                        || it.fullNameReading.contains(fullName)
                        || it.name.contains(fullName)
                        || it.name.contains(hiraganaSearch)
                        || it.name.contains(katakanaSearch)
                }
                .map(PersonProfile::toSummary)
                .map { it.toMention() }
                .toList()
            // Repository candidates come first, so when distinctBy keeps the first entry per
            // person id, a person found in both places is represented by the repository entry.
            contactPersonStorage.findCandidates(fullName) + mentions
        }

        return personList
            .distinctBy { it.personId }
    }

}
