// Stand-in for the kotlinx.serialization marker (if_.Serializable) on classes whose serializer is written out by hand
// (companion serializer() and a nested Serializer); the real marker would make the compiler plugin write a second one.
package if_

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Serializable(val with: kotlin.reflect.KClass<*> = Nothing::class)
