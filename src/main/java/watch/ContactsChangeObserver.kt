/*
 * Passes every change notification to ContactsWatcher.onContactsChanged, which debounces a burst
 * of them into one reload.
 */
package watch

import android.database.ContentObserver
import android.os.Handler

class ContactsChangeObserver(private val watcher: ContactsWatcher, handler: Handler, kind: Int) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        watcher.onContactsChanged()
    }
}
