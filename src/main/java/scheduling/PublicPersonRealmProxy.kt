package scheduling

import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment

/** The callback RegionDisplayView holds while its outlines fade out, under the name the view imports. */
typealias PublicPersonRealmProxy = QuickScanFragment.AnimationFinishedCallback
