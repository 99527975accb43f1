package app.segmentation

/** Other names of the segmentation geometry types, joined to the types themselves. */
typealias Point2 = Point
typealias Region2 = Region
typealias Rect2 = Rect
typealias Size2 = Size
