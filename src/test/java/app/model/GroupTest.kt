/*
 * Checks that Group.toMap keeps a null id but leaves out a null account and count.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Test

class GroupTest {
    @Test
    fun toMapKeepsANullIdAndLeavesOutAMissingAccountAndCount() {
        assertEquals(mapOf("name" to "A", "id" to null), Group(null, "A", null, null).toMap())
    }
}
