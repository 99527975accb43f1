/*
 * Single-method callback that receives a DalvaLorFragment through onScanned.
 */
package app.dalvalor;

import net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor.DalvaLorFragment;

public interface DalvaLorCallback {
    void onScanned(DalvaLorFragment dalvaLorFragment);
}
