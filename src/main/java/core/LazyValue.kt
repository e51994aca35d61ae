/*
 * Computes a value on the first getValue and caches it, using double-checked locking. A volatile
 * read answers the already-initialized case without locking. Callers that find no value
 * synchronize on the given lock, or on the instance when none is given.
 */
package core

import java.io.Serializable

internal class LazyValue<out T>(initializer:()->T,lock:Any? = null):
    ValueSource<T>, Serializable {
    private var initializer:(() -> T)? = initializer

    /**
     * A sentinel marks "not computed", so a computed null is still cached. Volatile makes a value
     * written inside the lock visible on the unlocked path.
     */
    @Volatile
    private var value: Any? = UninitializedValue
    private val lock = lock ?: this

    val isInitialized: Boolean get() = value !== UninitializedValue

    override fun getValue(): T {
        val currentValue = value
        if (currentValue !== UninitializedValue) {
            @Suppress("UNCHECKED_CAST")
            return currentValue as T
        }

        return synchronized(lock) {
            val lockedValue = value
            if (lockedValue !== UninitializedValue) {
                @Suppress("UNCHECKED_CAST") (lockedValue as T)
            } else {
                val typedValue = initializer!!()
                value = typedValue
                // The initializer is dropped after use so whatever it captured can be collected.
                initializer = null
                typedValue
            }
        }
    }

    /**
     * Never forces initialization.
     */
    override fun toString(): String =
        if (isInitialized) getValue().toString() else "Lazy value not initialized yet."

}
