// Stand-in for the activity library's activity.
package m1

class a_2 {
    val b = Messages()

    class Messages : ArrayList<Pair<Int, Any?>>() {
        fun m(what: Int, obj: Any?) {
            add(Pair(what, obj))
        }
    }
}
