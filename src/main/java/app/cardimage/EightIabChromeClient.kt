package app.cardimage

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.jakewharton.rxrelay3.PublishRelay
import java.io.IOException

private const val EIGHT_IAB_PROTOCOL = "EightIAB://"

internal open class EightIabChromeClient : WebChromeClient() {

    val jsonMessages: PublishRelay<JsonNode> = PublishRelay.create()

    /**
     * Consumes alerts that start with [EIGHT_IAB_PROTOCOL] and publishes their JSON payload.
     */
    final override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        // Only alerts with the prefix are consumed; all others get default handling.
        return if (message.startsWith(EIGHT_IAB_PROTOCOL)) {
            val text = message.removePrefix(EIGHT_IAB_PROTOCOL)
            // Invalid JSON is not published, and the alert is still cancelled below.
            try {
                val node = ObjectMapper().readTree(text)
                jsonMessages.accept(node)
            } catch (e: IOException) {
            }
            // Cancelling the result and returning true means no alert dialog is shown.
            result.cancel()
            true
        } else {
            super.onJsAlert(view, url, message, result)
        }
    }
}
