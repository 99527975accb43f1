package app.postdetail

/** PostDetailActivity of net.dorviria.component.postDetail.ui.postDetail under the package name these callers import. */
typealias PostDetailActivity = net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity
