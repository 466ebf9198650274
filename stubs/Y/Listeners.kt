// Stand-in for the listener library.
package Y

class n_2(val a: Any?) {
    val b = Flags()
    var c = false
    var d = false

    class Flags : ArrayList<Int>() {
        fun a(flag: Int) {
            add(flag)
        }
    }
}

fun interface l_2 {
    fun b(listener: Any?)
}
