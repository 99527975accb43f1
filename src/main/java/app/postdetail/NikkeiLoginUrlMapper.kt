/*
 * Plays two roles on one target. As a Function it turns a nonce into an authorization URL, built
 * on the base URL from a string resource and pointing back to a redirect path under the settings
 * store's base URL. As a Consumer it sets a view's visibility.
 */
package app.postdetail

import android.net.Uri
import android.view.View
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.HashMap
import net.dorviria.R
import net.dorviria.domain.usecase.NikkeiUseCase

class NikkeiLoginUrlMapper(val target: Any) : Consumer<Int>, Function<String, String> {
  // No-argument form backed by an empty map
  constructor() : this(HashMap<Any, Any>()) {
    HashMap<Any, Any>()
  }

  /**
   * The incoming string becomes the nonce query parameter, and target must be a NikkeiUseCase.
   */
  override fun apply(it: String?): String {
    return Uri.parse((target as NikkeiUseCase).context.getString(R.string.nikkei_id_base_url))
      .buildUpon()
      .path("v2/connect/authorization")
      .appendQueryParameter("response_type", "code")
      .appendQueryParameter("redirect_uri", target.settingsStore.baseUrl + "login/call_back/nikkei")
      .appendQueryParameter("scope", "openid")
      .appendQueryParameter("nonce", it)
      .appendQueryParameter("client_id", "YOUR_CLIENT_ID")
      .build()
      .toString()
  }

  /**
   * it should be one of View.VISIBLE, View.INVISIBLE or View.GONE.
   */
  override fun accept(it: Int) {
    (target as View).visibility = it
  }
}
