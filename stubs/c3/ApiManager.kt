// Stand-in for the sign-in library's API manager.
package c3

import a3.a_2
import android.os.Handler
import b3.d_2

interface b_2

class e_2(val t: Handler) {
    val q = HashMap<b_2, n_2>()
}

class n_2(val m: e_2, val d: d_2) {
    var failure: a_2? = null

    fun o(result: a_2, exception: Exception?) {
        failure = result
    }
}
