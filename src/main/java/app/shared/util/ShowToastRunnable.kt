package app.shared.util

/** app.cardimage.ShowToastRunnable under the package name these callers import. */
typealias ShowToastRunnable = app.cardimage.ShowToastRunnable
