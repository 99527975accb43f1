// Stand-in names: h0 = minified com.bumptech.glide.request.target (Glide), joined to the real types by typealias.
package h0

typealias i_2<R> = com.bumptech.glide.request.target.Target<R>
typealias c_2<T> = com.bumptech.glide.request.target.CustomTarget<T>
