/*
 * Adapts the contacts provider to a listen/cancel stream: onListen checks the read-contacts
 * permission, starts a ContactsWatcher and registers a content observer on the contacts URI, and
 * onCancel undoes all of that. The same class also fills two other roles, chosen by constructor: a
 * per-content-type supplier cache, and forwarding sign-in results to an e_2. Its untyped fields
 * are cast to whatever the chosen constructor stored, so each method works only on an instance
 * built by the matching constructor.
 */
package app.contacts

import A0.r_2
import A0.s
import D2.h_2
import U4.j
import U4.k_2
import U4.l_2
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.support.v4.media.session.b_2
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.rtsp.RtspMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import b3.d_2
import c0.p_2
import c3.e_2
import c3.n_2
import com.google.common.base.Supplier
import d3.y_2
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import s0.H_2
import s0.v_2
import watch.ContactsChangeObserver
import watch.ContactsWatcher
import watch.WatcherTask

class ContactsStreamHandler : l_2 {
    @JvmField val context: Any?
    @JvmField val handler: Any?
    @JvmField var executorService: Any? = null
    /**
     * Holds the e_2 manager, the X0.e_2 factory, or the active ContactsWatcher while a stream is
     * listening, depending on the constructor and on onListen.
     */
    @JvmField var observer: Any? = null
    @JvmField var includeAccounts: Boolean
    /**
     * Holds the caller's ExecutorService, the c3.b_2 key, or the supplier cache map, depending on
     * the constructor.
     */
    @JvmField val executor: Any?

    constructor(manager: e_2, client: d_2, apiKey: c3.b_2) {
        this.observer = manager
        this.handler = null
        this.executorService = null
        this.includeAccounts = false
        this.context = client
        this.executor = apiKey
    }

    /**
     * Listen role: the main-looper Handler is handed to the watcher and the content observer.
     * observer and executorService start null until onListen fills them.
     */
    constructor(context: Context, executor: ExecutorService, includeAccounts: Boolean) {
        this.context = context
        this.executor = executor
        this.includeAccounts = includeAccounts
        this.handler = Handler(Looper.getMainLooper())
    }

    /**
     * Supplier role: executor becomes the empty supplier cache keyed by content type.
     */
    constructor(source: s, factory: X0.e_2) {
        this.context = source
        this.observer = factory
        this.executor = HashMap<Int, Supplier<H_2>>()
        this.handler = HashMap<Any?, Any?>()
        this.includeAccounts = true
    }

    // Returns the cached supplier for a content type, creating it on first use.
    fun supplierFor(contentType: Int): Supplier<H_2> {
        val suppliers = executor as HashMap<Int, Supplier<H_2>>
        val cached = suppliers[contentType]
        if (cached != null) {
            return cached
        }
        // executorService must already hold an r_2 here, because the non-null cast throws
        // otherwise.
        val dataSourceFactory = executorService as r_2
        // For example, the first call with 2 wraps HlsMediaSource.Factory in a v_2 tagged 2 and
        // caches it, and a later call with 2 returns that same instance. Types 3 and 4 take tags 4
        // and 3 and don't use the data source factory. Values outside 0..4 throw and cache
        // nothing.
        val supplier: Supplier<H_2> = when (contentType) {
            0 -> v_2(DashMediaSource.Factory::class.java.asSubclass(H_2::class.java), dataSourceFactory, 0)
            1 -> v_2(SsMediaSource.Factory::class.java.asSubclass(H_2::class.java), dataSourceFactory, 1)
            2 -> v_2(HlsMediaSource.Factory::class.java.asSubclass(H_2::class.java), dataSourceFactory, 2)
            3 -> p_2(RtspMediaSource.Factory::class.java.asSubclass(H_2::class.java), 4)
            4 -> v_2(this, dataSourceFactory, 3)
            else -> throw IllegalArgumentException("Unrecognized contentType: $contentType")
        }
        suppliers[contentType] = supplier
        return supplier
    }

    /**
     * The result is not handled inline: an h_2 wrapping this and the result is posted to the e_2's
     * t handler.
     */
    fun postResult(result: a3.a_2) {
        (observer as e_2).t.post(h_2(5, this, result))
    }

    /**
     * When no connection is registered under this key, the failure is dropped. Otherwise y_2.a is
     * called on the connection's m.t, the client logs the failure, and the connection gets the
     * result with a null second argument.
     */
    fun onSignInFailed(result: a3.a_2) {
        val connection = (observer as e_2).q.get(executor as c3.b_2) as n_2?
        if (connection != null) {
            y_2.a(connection.m.t)
            val client = connection.d
            client.b("onSignInFailed for " + client.javaClass.name + " with " + result)
            connection.o(result, null)
        }
    }

    override fun onListen(args: Any?, sink: j) {
        val context = this.context as Context
        // Without READ_CONTACTS the sink gets a permission_denied error and nothing starts, so a
        // later onCancel finds no watcher to stop.
        if (b_2.i(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            (sink as k_2).error("permission_denied", "Contacts permission is required", null)
            return
        }
        // The scheduler is created once and reused by later listens until onCancel shuts it down
        // and clears the field.
        val service = (executorService as ScheduledExecutorService?)
            ?: Executors.newSingleThreadScheduledExecutor().also { executorService = it }
        val executor = this.executor as ExecutorService
        val handler = this.handler as Handler
        val newObserver = ContactsWatcher(context, executor, handler, service, includeAccounts, sink as k_2)
        // With accounts requested and no snapshot yet, a WatcherTask is queued on the caller's
        // executor, not on the scheduler.
        if (includeAccounts && newObserver.snapshot == null) {
            executor.execute(WatcherTask(newObserver, 0))
        }
        val contentObserver = ContactsChangeObserver(newObserver, handler, 0)
        // The true flag also reports changes under descendant URIs of the contacts URI.
        context.contentResolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contentObserver)
        // The watcher keeps this observer because onCancel unregisters it from there.
        newObserver.contentObserver = contentObserver
        this.observer = newObserver
    }

    override fun onCancel(args: Any?) {
        val observer = this.observer as ContactsWatcher?
        if (observer != null) {
            // cancel(false) lets a run already in progress finish instead of interrupting it.
            observer.scheduledTask?.cancel(false)
            observer.scheduledTask = null
            val internal = observer.contentObserver
            if (internal != null) {
                observer.context.contentResolver.unregisterContentObserver(internal)
            }
            observer.contentObserver = null
            observer.state = null
            observer.snapshot = null
        }
        this.observer = null
        (executorService as ScheduledExecutorService?)?.shutdown()
        // Only the scheduler this class created is shut down, not the constructor's executor.
        // Nulling the field lets the next onListen create a new one.
        executorService = null
    }
}
