/*
 * Writes the given EightImageLoader into the eightImageLoader field of a ScaleImageActivity,
 * replacing any earlier value.
 */
package net.dorviria.ui.editCard;

import app.image4.EightImageLoader;

/* Assigns the injected dependencies to ScaleImageActivity. */
public final class ScaleImageActivityInjector {

    public static void setEightImageLoader(ScaleImageActivity scaleImageActivity, EightImageLoader imageLoader) {
        scaleImageActivity.eightImageLoader = imageLoader;
    }
}
