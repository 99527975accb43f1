/*
 * Adapts four callback interfaces onto one stored receiver. Each method casts the receiver to the
 * single type its interface is used with, so the adapter must be built with that receiver or the
 * call throws ClassCastException. MentionableMessageBinder uses it as its URL-click listener.
 */
package app.feed.binding

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.text.UrlClickMovementMethod
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.myPage.ui.MyPageFragment

class PostCallbackAdapter(val receiver: Any) :
    UrlClickMovementMethod.OnUrlClickListener,
    FragmentResultListener,
    ActivityResultCallback<ActivityResult>,
    SuccessContinuation<Any?, Any?> {
    /**
     * Tapped URLs go to the binder's PostNavigator as strings.
     */
    override fun onUrlClick(uri: Uri) {
        (receiver as MentionableMessageBinder).actions.openUrl(uri.toString())
    }

    override fun onActivityResult(result: ActivityResult) {
        (receiver as ChatRoomActivity).handleStartForResult(result)
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        (receiver as MyPageFragment).onPremiumTooltipResult()
    }

    /**
     * Ignores the incoming value and returns an already completed Task that holds the receiver as
     * a FetchResponse.
     */
    override fun then(value: Any?): Task<Any?> {
        return Tasks.forResult(receiver as ConfigFetchHandler.FetchResponse)
    }
}
