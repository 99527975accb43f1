/*
 * Turns a push token into a logout call on the API service, and treats an unauthorized reply as
 * success.
 */
package app.devicecode

import app.util4.JsonRequestBody
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class DeviceCodeRequestMapper(val deviceCodeSource: DeviceCodeSourceImpl) : Function<String, Single<Unit>> {
    override fun apply(token: String): Single<Unit> {
        val nodeFactory = JsonNodeFactory.instance
        val node = nodeFactory.objectNode()
        // The body nests the token one level down, e.g. {"smart_devices":{"device_code":"abc"}}
        // for token "abc".
        node.set<JsonNode>(
            "smart_devices",
            nodeFactory.objectNode().apply {
                set<JsonNode>("device_code", nodeFactory.textNode(token))
            }
        )

        // A new service is created on every apply, with an error handler whose onError is empty.
        val request = deviceCodeSource.apiProvider
            .create(DeviceCodeSourceImpl.IgnoreErrorConsumer())
            .logout(JsonRequestBody(node))
        // A 401 ApiError completes as Unit; any other error reaches the caller unchanged.
        return request.onErrorResumeNext(UnauthorizedToUnitMapper)
    }
}
