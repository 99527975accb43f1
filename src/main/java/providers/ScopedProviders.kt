package providers

/** Scoping of providers in the form these callers use: each scoped provider creates its value once (DoubleCheck). */
object ScopedProviders {
    @JvmStatic
    fun <T> asScoped(provider: ScopedProvider<T>): ScopedProvider<T> = DoubleCheck.asScoped(provider)
}
