/*
 * IllegalStateException subtype that always carries the cause passed to it.
 */
package com.welrerio.touch

class UnsupportedDeviceException(cause: Throwable) : IllegalStateException(cause)
