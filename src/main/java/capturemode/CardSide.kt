package capturemode

/** CardSide of enums under the package name these callers import. */
typealias CardSide = enums.CardSide
