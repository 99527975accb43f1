// Stand-in names: i0 = minified com.bumptech.glide.request.transition (Glide), joined to the real types by typealias.
package i0

typealias c_2<R> = com.bumptech.glide.request.transition.Transition<R>
