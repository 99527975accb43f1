/*
 * Backs state with lateinit, so reading it before the first assignment throws.
 */
package app.state.holder

import post.filter.PostFilter

class StateHolderImpl : StateHolder {
    override lateinit var state: PostFilter
}
