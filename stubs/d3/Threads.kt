// Stand-in for the sign-in library's thread check.
package d3

import android.os.Handler

object y_2 {
    fun a(handler: Handler) {
        check(handler.looper.isCurrentThread)
    }
}
