package usecase.teamcollectedcard

/** The shared card reorder use case under the name the card menu screens import. */
typealias UpdateSharedCardOrderUseCase = net.dorviria.usecase.teamcollectedcard.UpdateSharedEvdeNoOrderUseCase
