/*
 * Holds one mutable PostFilter state shared by whoever is given the holder.
 */
package app.state.holder

import post.filter.PostFilter

interface StateHolder {
    var state: PostFilter
}
