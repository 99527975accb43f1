/*
 * Wraps an EightImageLoader so ImageSizingLambda can reach the loader through its binder.
 */
package app.feed.binding

import app.image4.EightImageLoader

class ImageLoaderHolder constructor(val eightImageLoader: EightImageLoader)
