/*
 * A query-and-write contract over Realm entities. Most lookups take the Realm to read from, so the
 * caller decides which instance and thread they run on. Nullable returns let an implementation
 * report that nothing matched; the non-null ones must always yield a value. The three write
 * methods at the end take no Realm, so the implementation must find its own instance for them.
 */
package app.realm

import app.model.PostEntity
import io.realm.Realm
import io.realm.RealmModel
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.EducationEntity
import net.dorviria.datasource.realm.entity.EntryList
import net.dorviria.datasource.realm.entity.JobEntity
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.datasource.realm.entity.TagEntity
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.post.PostId

interface RealmEntityStore {

    fun findLatestEntity(realm: Realm): EntryList
    fun findTagEntity(realm: Realm, name: String): EducationEntity?
    fun findEntityForId(realm: Realm, id: Long): PersonProfile
    fun findAllEntities(realm: Realm): PersonProfile
    fun findFlaggedEntity(realm: Realm, flagged: Boolean): TagEntity?
    fun findRoomEntity(realm: Realm, roomId: RoomId): ConversationEntity?
    fun findEntityByLongValue(realm: Realm, hash: Long): PersonProfile?
    fun findEntityByKey(realm: Realm, name: String): CardRecord?
    fun findEntityByLong(realm: Realm, writeHash: Long): Category?
    fun findCurrentEntity(realm: Realm): Category
    /**
     * The parameter is called writeHash, but the method is looked up by id, as is
     * findEntityByLong, which returns a Category instead.
     */
    fun findEntityById(realm: Realm, writeHash: Long): JobEntity?
    fun findPost(realm: Realm, postId: PostId): PostEntity
    fun findDefaultEntity(realm: Realm): PersonProfile?
    fun findPostById(realm: Realm, postId: PostId): PostEntity?
    fun <T : RealmModel> copyToRealm(element: T, realm: Realm): T

    /** The detached copy that copyToRealm makes, under the name some readers call it by. */
    fun <T : RealmModel> copyFromRealm(element: T, realm: Realm): T = copyToRealm(element, realm)

    fun saveEntity(tag: TagEntity, conversation: ConversationEntity)
    fun updateEntity(tag: TagEntity, conversation: ConversationEntity)
    fun deleteEntity(conversation: ConversationEntity)
}
