/*
 * Sends a GET request for a wallet URI as a Runnable and posts the outcome to the activity's i
 * holder. When the response body is present, it posts the parsed URI. When the body is null, it
 * posts an empty result. When the request fails, it posts the RequestException.
 */
package app.actions

import android.net.Uri
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.actions.WalletLoadingActivity
import com.urbanairship.http.RequestException
import pa.i_2

internal class WalletUrlResolver constructor(private val activity: WalletLoadingActivity, private val uri: Uri) : Runnable {
    override fun run() {
        val walletUrl = uri
        val progressLiveData = activity.i
        try {
            UALog.d("Runner starting")
            val requestFactory = UAirship.g().p
            val headers: Map<String, String> = emptyMap()
            val response =
                requestFactory.b.b(i_2(walletUrl, "GET", null, null, headers, false), ChatEventHub())
            val walletUrlString = response.b
            if (walletUrlString != null) {
                progressLiveData.postValue(WalletLoadingActivity.a_2(Uri.parse(walletUrlString), null))
            } else {
                UALog.w("No result found for Wallet URL, finishing action.")
                progressLiveData.postValue(WalletLoadingActivity.a_2(null, null))
            }
        } catch (exception: RequestException) {
            progressLiveData.postValue(WalletLoadingActivity.a_2(null, exception))
        }
    }

}
