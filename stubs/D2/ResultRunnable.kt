// Stand-in for the sign-in library's posted result.
package D2

import a3.a_2
import app.contacts.ContactsStreamHandler

class h_2(kind: Int, private val target: ContactsStreamHandler, private val result: a_2) : Runnable {
    override fun run() {
        target.onSignInFailed(result)
    }
}
