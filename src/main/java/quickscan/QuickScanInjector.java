package quickscan;

import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment;

/**
 * The fragment component's entry point that fills the injected fields of a QuickScanFragment.
 */
public interface QuickScanInjector {
    void injectQuickScanFragment(QuickScanFragment instance);
}
