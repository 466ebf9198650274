// Stand-in for the sign-in library's API client.
package b3

class d_2 {
    var disconnectReason: String? = null

    fun b(reason: String) {
        disconnectReason = reason
    }
}
