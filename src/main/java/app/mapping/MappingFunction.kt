/*
 * Maps a value by kind. Kinds 0 to 3 only cast-check o and return a fixed "?", "?", false or true.
 * Any other kind returns o if it is a q_2, otherwise null.
 */
package app.mapping

import android.content.res.Resources
import z5.q_2

internal class MappingFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? =
        when (kind) {
            // Any o that is not a String, null included, throws here instead of yielding "?".
            0 -> o.let { it as String; null } ?: "?"
            1 -> o.let { it as String; null } ?: "?"
            2 -> o.let { it as Resources; null } ?: false
            3 -> o.let { it as Resources; null } ?: true
            else -> o as? q_2
        }
}
