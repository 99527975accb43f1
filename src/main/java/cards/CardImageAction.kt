package cards

import usecase.SingleUseCase

/**
 * A use case contract whose single result is Unit. It declares no members of its own.
 */
interface CardImageAction : SingleUseCase<Unit>
