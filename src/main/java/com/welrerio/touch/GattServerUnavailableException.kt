/*
 * Message-less IOException subtype, a checked failure that callers can catch by type.
 */
package com.welrerio.touch

import java.io.IOException

class GattServerUnavailableException : IOException()
