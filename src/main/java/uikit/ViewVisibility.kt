package uikit

/** The view helpers of app.cardimage (ViewExtensions) under the name these callers use. */
typealias ViewVisibility = app.cardimage.ViewExtensions
