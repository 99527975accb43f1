/*
 * Runs one of three Realm operations chosen by kind and casts target to the type that branch
 * expects. Kind 0 queries PersonProfile rows for a UserStatusPersonStore's personId. Kind 1 files
 * a JSON-mapped item under a visibility tag. Any other kind turns a cached entity id into a
 * CompanyGroupKey.
 */
package app.person.store

import app.person.util.RoomJsonMapper
import app.realm.CachedEntity
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import companygroup.CompanyGroupKey
import io.realm.Realm
import io.realm.RealmList
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.datasource.realm.entity.TagEntity
import net.dorviria.domain.company.CompanyId

internal class RealmActionFunction(
        private val target: Any,
        private val kind: Int,
) : kotlin.jvm.functions.Function2<RealmEntityStore, Realm, Any> {
    private companion object {
        private const val warningMessage = "CompanyConnection is not found."
    }

    override fun invoke(
        store: RealmEntityStore,
        realm: Realm,
    ): Any {
        when (kind) {
            0 -> {
                return realm.where<PersonProfile>()
                    .equalTo("personIdRaw", (target as UserStatusPersonStore).personId.value)
                    .findAll()
            }

            1 -> {
                val geboCardItem = RoomJsonMapper.fromJson(target as JsonNode, realm)
                val isVisible = geboCardItem.isVerified

                // すでに TagEntity があれば取得、そうでなければ作成
                val tagEntity: TagEntity = store.findFlaggedEntity(realm, isVisible) ?: TagEntity().apply {
                    this.name = if (isVisible) "ID_VISIBLE" else "ID_INVISIBLE"
                    this.tags = RealmList()
                }

                // The contains check keeps repeated calls from adding the same item twice; new
                // items go first.
                if (!tagEntity.tags.contains(geboCardItem)) {
                    tagEntity.tags.add(0, geboCardItem)
                }
                // insertOrUpdate needs an open write transaction on realm.
                realm.insertOrUpdate(tagEntity)
                return Unit
            }

            else -> {
                // A missing entity, or a note other than joins or resignations, throws
                // IllegalStateException.
                val connection =
                    realm.where(CachedEntity::class.java)
                        .equalTo("id", target as String)
                        .findFirst()
                        ?: throw IllegalStateException(warningMessage)
                val result = CompanyGroupKey(
                        CompanyId(connection.author.recordKey),
                        when (connection.note) {
                            "joins" -> "join"
                            "resignations" -> "resignation"
                            else -> throw IllegalStateException()
                        }
                )
                return result
            }
        }
    }
}
