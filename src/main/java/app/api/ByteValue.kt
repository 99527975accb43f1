/*
 * Holds raw bytes; RegistrationApi declares its card preview response as this type.
 */
package app.api

class ByteValue(val value: ByteArray)
