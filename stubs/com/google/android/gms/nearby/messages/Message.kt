// Stand-in for Google Nearby Messages' Message (com.google.android.gms.nearby, not served by a registry): the bytes
// one device publishes to nearby devices.
package com.google.android.gms.nearby.messages

class Message(val content: ByteArray) {
    override fun toString(): String = "Message(${content.size} bytes)"
}
