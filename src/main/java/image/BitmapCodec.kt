package image

/** BitmapCodec of app.image2 under the package name these callers import. */
typealias BitmapCodec = app.image2.BitmapCodec
