/*
 * Mutable holder for one point: screen x and y, a delay, and two gesture flags that default to
 * false.
 */
package com.talrevio.tech.autotapper2.data.local.db

data class PointConfig(
    var x: Int, var y: Int,
    var delayMs:Long,
    var isGesture:Boolean = false,
    var isNextToGesture:Boolean = false
) {
    override fun toString(): String {
        return "PointConfig(x=$x, y=$y, delayMs=$delayMs, isGesture=$isGesture, isNextToGesture=$isNextToGesture)"
    }
}
