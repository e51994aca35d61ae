package core

/**
 * A value that is worked out on first use (see createLazy).
 */
interface ValueSource<out T> {
    fun getValue(): T
}
