package intents

import android.content.Intent
import net.dorviria.domain.chat.RoomId

/**
 * チャットルームでのアクションを画面遷移に変換するインターフェース。
 */
interface ChatRoomNavigator {

    /**
     * Takes a raw Long id, whereas newRoomIntent takes a RoomId.
     */
    fun onRoomSelected(id: Long)

    /**
     * 指定したRoomIdに対応するメッセージルーム画面に遷移する Intent を生成する。
     * @param roomId 遷移先メッセージルームのID
     * @return メッセージルーム画面へ遷移するための Intent
     */
    fun newRoomIntent(roomId: RoomId): Intent

    /**
     * 画面（Activity）の終了を要求する。
     */
    fun onClose()

    /**
     * 現在の画面の再表示要求を行う。
     */
    fun onRefresh()

    /** The fully qualified class name of the contacts sync service. */
    fun serviceClassName(): String
}
