package app.detection

import app.segmentation.Size2

/** Holds the picture size that the camera reports once it is bound; null until then. */
class PostSource {
    @Volatile
    var pictureSize: Size2? = null
}
