package sharedcollectedcard

/** The shared card order action-log use case under the name the main card menu imports. */
typealias GetUpdateSharedEvdeNoOrderActionLogParamUseCase = usecase.GetUpdateSharedCardOrderActionLogParamUseCase
