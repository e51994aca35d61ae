/*
 * Serializable read-only pair whose toString prints like (1, a).
 */
package core

import java.io.Serializable

data class Tuple2<out A, out B>(val first:A,val second:B) : Serializable {
    override fun toString(): String = "($first, $second)"
}
