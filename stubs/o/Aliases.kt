// Stand-in names: o = minified com.bumptech.glide.load (Glide), joined to the real types by typealias.
package o

typealias a_2 = com.bumptech.glide.load.DataSource
