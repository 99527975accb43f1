package app.touch

/** ble.BleErrorLogger under the package name these callers import. */
typealias BleErrorLogger = ble.BleErrorLogger
