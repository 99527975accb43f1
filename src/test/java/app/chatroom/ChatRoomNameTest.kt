/*
 * Builds an unnamed group conversation in memory with three members, one of them of the ME source
 * type, and asks it for its display name. The expected title joins the other members' names with
 * the separator string resource. Because of that, the test holds for whatever value that resource
 * has.
 */
package app.chatroom

import android.app.Application
import io.realm.RealmList
import net.dorviria.R
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.MemberEntity
import net.dorviria.datasource.realm.entity.PersonProfile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A group room without a name is titled by its other members' names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatRoomNameTest {

    /**
     * Each member gets its source type's raw value as route kind and a profile holding only a full
     * name.
     */
    private fun member(sourceType: MemberEntity.SourceType, name: String) = MemberEntity().apply {
        setRouteKind(sourceType.getRawValue())
        person = PersonProfile().apply { fullName = name }
    }

    @Test
    fun unnamedGroupRoomJoinsOtherMembersNames() {
        val context = RuntimeEnvironment.getApplication()
        val room = ConversationEntity().apply {
            version = ConversationEntity.ConversationType.GROUP.rawValue
            // An empty username is the unnamed case that makes the title come from members.
            username = ""
            tagList = RealmList(
                member(MemberEntity.SourceType.ME, "Me"),
                member(MemberEntity.SourceType.USER, "Aoi"),
                member(MemberEntity.SourceType.USER, "Ren"),
            )
        }
        val separator = context.getString(R.string.v8_activity_chat_room_name_separator)
        // The ME member is left out, and the two USER members keep their list order around the
        // separator.
        assertEquals("Aoi${separator}Ren", room.roomDisplayName(context))
    }
}
