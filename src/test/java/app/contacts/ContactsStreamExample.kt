/*
 * Drives ContactsStreamHandler against the stub contacts provider and prints every event its sink
 * records. run listens once before and once after the contacts permission is granted. It then adds
 * two groups, waiting for an event after each, and cancels. The two helper functions are shared
 * with ContactsStreamHandlerTest, which asserts on the same sequence.
 */
package app.contacts

import U4.k_2
import android.Manifest
import android.accounts.*
import android.content.ContentValues
import android.os.Looper
import android.provider.ContactsContract.*
import java.util.concurrent.Executors
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import provider.ContactsProvider

// Plays the Flutter engine's part: listens to the stream and prints what it sends.
// Run with: mvn -B test -Dtest=ContactsStreamExample
@RunWith(RobolectricTestRunner::class)
class ContactsStreamExample {
    @Test
    fun run() {
        val sink = k_2()
        val handler = listenBeforeAndAfterGrant(sink)
        insertGroup("Family", 2, sink)
        insertGroup("Work", 5, sink)
        handler.onCancel(null)
        // Printing happens after onCancel, so it shows everything recorded, including the error
        // from the first listen.
        sink.forEach(::println)
    }
}

// Listens before READ_CONTACTS is granted and after, with an account added.
fun listenBeforeAndAfterGrant(sink: k_2): ContactsStreamHandler {
    val app = RuntimeEnvironment.getApplication()
    // Registers ContactsProvider under the contacts authority, so inserts and queries through the
    // resolver reach its row list.
    Robolectric.setupContentProvider(ContactsProvider::class.java, AUTHORITY)
    val handler = ContactsStreamHandler(app, Executors.newSingleThreadExecutor(), true)
    // This first listen has no READ_CONTACTS; ContactsStreamHandlerTest expects a
    // permission_denied error event from it.
    handler.onListen(null, sink)
    shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
    shadowOf(AccountManager.get(app)).addAccount(Account("me", "work"))
    // The second listen has the permission and the account me/work, so inserted groups can be
    // matched to that account.
    handler.onListen(null, sink)
    return handler
}

// Adds a group of that account and idles the main looper until the sink gets one more event.
fun insertGroup(title: String, count: Int, sink: k_2) {
    // Records the size before the insert, so any new event ends the wait.
    val before = sink.size
    RuntimeEnvironment.getApplication().contentResolver.insert(Groups.CONTENT_URI, ContentValues().apply {
        put(Groups.TITLE, title)
        put(Groups.ACCOUNT_NAME, "me")
        put(Groups.ACCOUNT_TYPE, "work")
        put(Groups.SUMMARY_COUNT, count)
    })
    // Tries up to 100 rounds of idling the main looper and sleeping 50 ms, about 5 s in all, since
    // the event is produced off the test thread. If nothing arrives, it returns without failing.
    for (i in 1..100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (sink.size > before) return
        Thread.sleep(50)
    }
}
