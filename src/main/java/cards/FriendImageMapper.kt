/*
 * Maps a Retrofit response to an Option of its body for the friend-card download path.
 */
package cards

import option.Option
import option.toOption
import okhttp3.ResponseBody
import retrofit2.Response
import io.reactivex.rxjava3.functions.Function

class FriendImageMapper : Function<Response<ResponseBody>, Option<ResponseBody>> {
    override fun apply(response: Response<ResponseBody>): Option<ResponseBody> {
        // Retrofit's body() is null for unsuccessful responses, and toOption carries that case
        // forward.
        return response.body().toOption()
    }

    companion object {
        /**
         * The mapper holds no fields, so one shared instance serves every call.
         */
        val instance = FriendImageMapper()
    }
}
