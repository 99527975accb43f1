package app.hiring.click;

import android.view.View;

import net.dorviria.common.ui.fragments.QRCodeScanFragment;
import net.dorviria.component.cytatia.CaldaTiaFragment;
import net.dorviria.component.companyDetail.ui.hiring.FenraBexDetailView;

/**
 * kind 0 replies "interested" through the detail view, and 1 starts email verification on a
 * CaldaTiaFragment. Any other value closes a QRCodeScanFragment. A target of the wrong type
 * throws on click.
 */
public final class ExchangeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ExchangeClickListener(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FenraBexDetailView) this.target).action.replyInterestedIn();
                return;
            case 1:
                CaldaTiaFragment.onVerifyEmailClick((CaldaTiaFragment) this.target, view);
                return;
            default:
                QRCodeScanFragment.onCloseClicked((QRCodeScanFragment) this.target, view);
                return;
        }
    }
}
