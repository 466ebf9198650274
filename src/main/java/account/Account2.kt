/*
 * Holds an account's name and type and turns them into an ordered map.
 */
package account

data class Account2(
        val name: String,
        val type: String,
) {
    fun toMap(): LinkedHashMap<String, Any?> = linkedMapOf("name" to name, "type" to type)
}
