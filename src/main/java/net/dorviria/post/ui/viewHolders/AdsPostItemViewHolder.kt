package net.dorviria.post.ui.viewHolders

// Passes no parent view, so construction always fails with a NullPointerException.
class AdsPostItemViewHolder protected constructor() : PostItemViewHolder(null!!)
