package stability

/* ktlint-disable */
class StabilityMarker
