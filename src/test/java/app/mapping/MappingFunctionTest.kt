/*
 * Checks the result each kind of MappingFunction, loaded by reflection, gives for a sample
 * argument.
 */
package app.mapping

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import z5.q_2

@RunWith(RobolectricTestRunner::class)
class MappingFunctionTest {
    // Internal to the main module, so loaded by name.
    private fun mapping(kind: Int) =
        Class.forName("app.mapping.MappingFunction").getConstructor(Int::class.java).newInstance(kind) as (Any?) -> Any?

    @Test
    fun eachKindGivesItsFallbackOrTheFunction() {
        val resources = RuntimeEnvironment.getApplication().resources
        val function = object : q_2 {}
        // Kinds 0 and 1 map an empty string to "?". Kinds 2 and 3 map the app's Resources to false
        // and true.
        assertEquals(listOf("?", "?", false, true), (0..3).map { mapping(it)(if (it < 2) "" else resources) })
        assertSame(function, mapping(4)(function))
        // Kind 4 passes q_2 instances through and gives null for anything else.
        assertNull(mapping(4)(""))
        // Kind 2 casts its argument, so a string throws.
        assertThrows(ClassCastException::class.java) { mapping(2)("") }
    }
}
