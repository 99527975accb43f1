package app.core.infra

/** app.cardimage.ShowToastRunnable under the name that this package's importers use. */
typealias ShowToastRunnable = app.cardimage.ShowToastRunnable
