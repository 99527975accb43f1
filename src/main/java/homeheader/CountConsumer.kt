package homeheader

/** CountConsumer of employee.cache under the package name these callers import. */
typealias CountConsumer<T> = employee.cache.CountConsumer<T>
