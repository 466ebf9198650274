// Stand-in for Kotlin's function type.
package p5

interface l_2 {
    fun b(o: Any?): Any?
}
