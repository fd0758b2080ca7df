/*
 * Named list of PointConfig points with an optional TypePointer. Because id is declared in the
 * body, it is left out of equals, hashCode, copy and toString.
 */
package com.talrevio.tech.autotapper2.data.local.db

data class Record(
    var name: String,
    val type: TypePointer? = null,
    val pointConfigs: List<PointConfig>
) {
    var id: Long = 0
    override fun toString(): String {
        return "Record(name=$name, type=$type, pointConfigs=$pointConfigs)"
    }
}
