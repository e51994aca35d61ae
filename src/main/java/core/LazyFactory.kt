/*
 * Wraps an initializer in a LazyValue that computes once on first read.
 */
package core

fun <T> createLazy(initializer: () -> T): ValueSource<T> = LazyValue(initializer)
