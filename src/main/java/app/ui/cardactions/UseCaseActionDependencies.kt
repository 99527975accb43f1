/*
 * Pairs the state saving use case with the action logger.
 */
package app.ui.cardactions

import app.actionlog2.ActionLogger
import app.state.SaveStateUseCase

class UseCaseActionDependencies(
    val useCase: SaveStateUseCase,
    val actionLogger: ActionLogger,
)
