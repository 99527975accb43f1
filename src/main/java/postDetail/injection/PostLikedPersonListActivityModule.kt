/*
 * Holds the PostLikedPersonListActivity instance that the injector factory passes in.
 */
package postDetail.injection

import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity

class PostLikedPersonListActivityModule(val activity: PostLikedPersonListActivity)
