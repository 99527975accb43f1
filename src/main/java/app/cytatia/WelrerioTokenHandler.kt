package app.cytatia

import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import usecase.ParamUseCase

/**
 * A use case that takes a WelrerioTokenId and returns no value.
 */
interface WelrerioTokenHandler : ParamUseCase<WelrerioTokenId, Unit>
