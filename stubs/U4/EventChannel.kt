// Stand-in for Flutter's event channel.
package U4

interface j

/**
 * Keeps events in a list, while Flutter's sink sends them to Dart.
 */
class k_2 : ArrayList<Any?>(), j {
    fun success(event: Any?) {
        add(event)
    }

    fun error(code: String, message: String?, details: Any?) {
        add(listOf(code, message, details))
    }
}

interface l_2 {
    fun onListen(args: Any?, sink: j)

    fun onCancel(args: Any?)
}
