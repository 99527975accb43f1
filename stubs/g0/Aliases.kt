// Stand-in names: g0 = minified com.bumptech.glide.request (Glide), joined to the real types by typealias.
package g0

typealias h_2<R> = com.bumptech.glide.request.RequestListener<R>
typealias d<R> = com.bumptech.glide.request.FutureTarget<R>
