package model

/** The state SaveStateUseCase hands to its StateRepository: the my-page card info panel's open/closed state. */
typealias SavedState = career.ui.state.PanelState
