/*
 * Holds request fields as a kotlinx.serialization model. @SerialName on each property gives it a
 * snake_case JSON key, and state keeps its own name. returnUrl and deviceId are the only nullable
 * fields.
 */
package retrofit.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("net.dorviria.net.retrofit.model.CreateAuthParameter")
data class CreateAuthParameter2(
  @SerialName("response_type")
  val responseType: String,
  @SerialName("client_id")
  val clientId: String,
  val state: String,
  @SerialName("callback_url")
  val callbackUrl: String,
  @SerialName("code_challenge")
  val codeChallenge: String,
  @SerialName("code_challenge_method")
  val codeChallengeMethod: String,
  @SerialName("return_url")
  val returnUrl: String?,
  @SerialName("device_id")
  val deviceId: String?,
) {
  /**
   * Written by hand so the printed label is the serial name's short form rather than
   * CreateAuthParameter2, with each field in declaration order.
   */
  override fun toString(): String =
    "CreateAuthParameter(responseType=$responseType, clientId=$clientId, state=$state, " +
      "callbackUrl=$callbackUrl, codeChallenge=$codeChallenge, " +
      "codeChallengeMethod=$codeChallengeMethod, returnUrl=$returnUrl, deviceId=$deviceId)"
}
