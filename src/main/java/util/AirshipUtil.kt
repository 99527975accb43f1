package util

/** The Airship hooks (app.cardimage.AppStartupHooks), under the name these callers import. */
typealias AirshipUtil = app.cardimage.AppStartupHooks
