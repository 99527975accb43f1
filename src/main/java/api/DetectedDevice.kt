package api

import java.util.UUID

/** A device near enough to touch, known by the UUID its peer sent. */
data class DetectedDevice(val peerUuid: UUID)
