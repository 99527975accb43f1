/*
 * Holds the PostDetailActivity instance that the injector factory passes in.
 */
package postDetail.injection

import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity

class PostDetailActivityModule(val activity: PostDetailActivity)
