/*
 * Injects a PhotoDataStore into UnsentCardDetailActivity by assigning it straight to that
 * activity's mPhotoDataDao field.
 */
package net.dorviria.component.upload_card.ui.capture;

import net.dorviria.datasource.sqlite.PhotoDataStore;

public final class UnsentCardDetailActivityInjector {

    public static void injectPhotoDataDao(final UnsentCardDetailActivity unsentCardDetailActivity, final PhotoDataStore photoDataDao) {
        unsentCardDetailActivity.mPhotoDataDao = photoDataDao;
    }

}
