/*
 * Maps an audience scope to a "&kind=" query fragment ending in its value.
 */
package career.model

import enums.AudienceScope

class KindQueryMapper : Function1<AudienceScope, String> {
    override operator fun invoke(targetScope: AudienceScope) = "&kind=" + targetScope.value
}
