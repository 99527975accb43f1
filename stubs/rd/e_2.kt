// Stand-in for a minified Kotlin standard-library marker annotation (rd.e_2) whose meaning the code does not show;
// it has no effect.
package rd

@Retention(AnnotationRetention.BINARY)
annotation class e_2
