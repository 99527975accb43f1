/*
 * Another message-less IllegalStateException subtype, distinguishable from others only by class.
 */
package com.welrerio.touch

class BluetoothNotSupportedException : IllegalStateException()
