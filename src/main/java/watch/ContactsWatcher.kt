/*
 * Turns contact changes into group lists for an event sink. A change schedules a reload 300 ms
 * later. The reload runs on the executor, reads every group with its account and member count, and
 * posts the list to the handler's thread. There it is sent only if it differs from the last list
 * sent. loadAccounts must run before reload, or no group carries an account.
 */
package watch

import U4.k_2
import account.Account2
import android.accounts.AccountManager
import android.content.Context
import android.os.Handler
import android.provider.ContactsContract.Groups
import app.model.Group
import java.util.concurrent.*

class ContactsWatcher(
    @JvmField val context: Context,
    private val executor: ExecutorService,
    private val handler: Handler,
    private val scheduler: ScheduledExecutorService,
    includeAccounts: Boolean,
    private val sink: k_2,
) {
    @JvmField var snapshot: List<Account2>? = null
    @JvmField var scheduledTask: ScheduledFuture<*>? = null
    @JvmField var contentObserver: ContactsChangeObserver? = null
    @JvmField var state: List<Any?>? = null

    // Each change replaces the pending reload: a burst of changes gives one reload.
    fun onContactsChanged() {
        scheduledTask?.cancel(false)
        // Suppose changes arrive at 0 ms and 100 ms. The first task is cancelled, without
        // interrupting it if it has already started, and the single reload runs at about 400 ms.
        scheduledTask = scheduler.schedule(Runnable { executor.execute(WatcherTask(this, 1)) }, 300, TimeUnit.MILLISECONDS)
    }

    fun loadAccounts() {
        snapshot = AccountManager.get(context).accounts.map { Account2(it.name, it.type) }
    }

    fun reload() {
        // Null unless accounts are included.
        val accounts = snapshot
        val groups = ArrayList<Any?>()
        val columns = arrayOf(Groups._ID, Groups.TITLE, Groups.ACCOUNT_NAME, Groups.ACCOUNT_TYPE, Groups.SUMMARY_COUNT)
        context.contentResolver.query(Groups.CONTENT_SUMMARY_URI, columns, null, null, null)?.use { c ->
            while (c.moveToNext()) {
                // Indexes follow the projection order: 0 id, 1 title, 2 account name, 3 account
                // type, 4 summary count.
                val name = c.getString(2)
                val type = c.getString(3)
                val account = accounts?.find { it.name == name && it.type == type }
                // A null count stays null; getInt would otherwise read it as 0.
                groups.add(Group(c.getString(0), c.getString(1), account, if (c.isNull(4)) null else c.getInt(4)).toMap())
            }
        }
        // On the handler's thread, where onCancel clears state.
        handler.post {
            // Lists of maps compare element by element, so an unchanged reload sends nothing.
            if (groups != state) {
                state = groups
                sink.success(groups)
            }
        }
    }
}
