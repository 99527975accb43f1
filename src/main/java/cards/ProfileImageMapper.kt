/*
 * Unwraps a Retrofit response into an optional body on the profile-card download path.
 */
package cards

import option.Option
import option.toOption
import okhttp3.ResponseBody
import retrofit2.Response
import io.reactivex.rxjava3.functions.Function

class ProfileImageMapper : Function<Response<ResponseBody>, Option<ResponseBody>> {
    override fun apply(response: Response<ResponseBody>): Option<ResponseBody> {
        // An unsuccessful response has a null body, which toOption carries into the Option.
        return response.body().toOption()
    }

    companion object {
        /**
         * The mapper is stateless, so every caller shares this one instance.
         */
        val instance = ProfileImageMapper()
    }
}
