/*
 * Runs the watcher's loadAccounts for kind 0, and reload for any other kind.
 */
package watch

class WatcherTask(private val watcher: ContactsWatcher, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) watcher.loadAccounts() else watcher.reload()
    }
}
