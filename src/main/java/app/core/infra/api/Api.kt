package app.core.infra.api

import app.api.ApiBuilder

/** The API that this builder creates, as [T]. */
inline fun <reified T> ApiBuilder<*>.api(): T = create() as T
