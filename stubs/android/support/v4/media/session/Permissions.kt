// Stand-in for the support library's permission check.
package android.support.v4.media.session

import android.content.Context

object b_2 {
    fun i(context: Context, permission: String) = context.checkSelfPermission(permission)
}
