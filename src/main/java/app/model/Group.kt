/*
 * Holds a group with its optional account and contact count, and flattens it into a map.
 */
package app.model

import account.Account2

data class Group(
        val id: String?,
        val name: String,
        val account: Account2?,
        val contactCount: Int?,
) {
    /**
     * name comes first and id is always written, even when null. account and contactCount appear
     * only when non-null.
     */
    fun toMap(): LinkedHashMap<String, Any?> {
        val map = linkedMapOf<String, Any?>("name" to name)
        map["id"] = id
        account?.let { map["account"] = it.toMap() }
        contactCount?.let { map["contactCount"] = it }
        return map
    }
}
