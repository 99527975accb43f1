package app.chat

import app.api.ApiBuilder
import app.api.ChatApi
import app.person.util.RoomJsonMapper
import app.realm.LiveRealm
import app.text.CountryDependentSettings
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import net.dorviria.datasource.realm.entity.TagEntity
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Loads the next page of the chat room list for one visibility (true: inbox, false: hidden): the
 * page after the rooms already kept in that list's TagEntity. The rooms are added to the list in
 * date order, and the list's enabled flag, which shows the loading footer, stays on while a full
 * page came back.
 */
class LoadMessagePagesUseCase(
    override val dispatcher: UseCaseExecutor,
    private val realmManager: LiveRealm,
    private val chatApiProvider: ApiBuilder<ChatApi>,
    countryDependentSettings: CountryDependentSettings,
) : ParamUseCase<Boolean, Unit> {

    private val limit = countryDependentSettings.channels

    override fun singleFor(t1: Boolean): Single<Unit> {
        val loaded = realmManager.read { realm -> findFlaggedEntity(realm, t1)?.getTags()?.size ?: 0 }
        return chatApiProvider.create(chatApiProvider.errorHandler)
            .fetchRooms(loaded / limit + 1, t1, limit)
            .map { json -> saveRooms(json, t1) }
            .singleOrError()
    }

    private fun saveRooms(json: JsonNode, visible: Boolean) {
        val rooms = json.get("rooms") ?: json
        realmManager.executeTransaction { realm ->
            val tag = findFlaggedEntity(realm, visible) ?: realm.copyToRealm(TagEntity().apply {
                setName(if (visible) "ID_VISIBLE" else "ID_INVISIBLE")
            })
            rooms.forEach { node ->
                val room = RoomJsonMapper.fromJson(node, realm)
                tag.getTags().remove(room)
                saveEntity(tag, room)
            }
            tag.setEnabled(rooms.size() >= limit)
        }
    }
}
