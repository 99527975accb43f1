/*
 * Sends a click, together with the owner and the view, to a static handler on either the
 * scan-service settings activity (kind 0) or an auto-detection fragment (any other kind).
 */
package net.dorviria.component.myPage.ui.settings;

import android.view.View;

import net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionFragment;

public final class ScanClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    /**
     * The owner comes first and the kind second, and the owner must match the type its kind is
     * cast to.
     */
    public ScanClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingScanServiceActivity.onScanServiceClick((SettingScanServiceActivity) this.owner, view);
                return;
            default:
                AutoDetectionFragment.onDetectionButtonClick((AutoDetectionFragment) this.owner, view);
                return;
        }
    }
}
