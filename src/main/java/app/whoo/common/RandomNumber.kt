/*
 * Returns a uniformly random double in [min, max), requiring min < max.
 */
package app.whoo.common

import kotlin.random.Random

inline fun getRandom(min: Double, max: Double): Double {
    require(min < max) { "Invalid range [$min, $max]" }
    return min + Random.nextDouble() * (max - min)
}
