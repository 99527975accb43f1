package app.core.common.domain.profile

import app.api.ApiBuilder
import app.core.data.gateway.ProfileMailGateway

/** My profile's use case as the send-profile-mail screen uses it: the builder of the profile mail API. */
class MyProfileUseCase(val gatewayProvider: ApiBuilder<ProfileMailGateway>)
