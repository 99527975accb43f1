/*
 * Holds the API builder that the datasource extension functions use to make their calls.
 */
package datasource.prinodor

import app.api.ApiBuilder
import app.api.PrinoDorApi

class ApiProviderHolder(
    val provider: ApiBuilder<PrinoDorApi>
)
