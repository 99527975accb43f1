package caldatia

/** The touch-exchange alert under the name the required-feature callers use. */
typealias RequiredFeatureAlert = cytatia.touch.CytaTiaAlertState
