// Stand-in for the activity library's result registry.
package d

import android.content.Intent

class k_2 {
    val a = HashMap<Int, String>()
    val d = HashSet<String>()
    val e = HashMap<String, Entry>()
    val f = HashMap<String, Any?>()
    val g = HashMap<String, Any?>()

    /**
     * Always stores the result, while the library calls a launched key's callback instead.
     */
    fun a(requestCode: Int, resultCode: Int, data: Intent?) {
        a[requestCode]?.let { f[it] = Pair(resultCode, data) }
    }

    class Entry(val a: Callback)

    fun interface Callback {
        fun a(result: Any?)
    }
}
