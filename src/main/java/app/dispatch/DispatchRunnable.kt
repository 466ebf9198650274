/*
 * Runs one of several small dispatch jobs picked by kind. data and extra are cast to the types
 * that kind expects, and index serves as an index, a request code or a key. Kinds 0 to 2 notify
 * listeners, deliver results and report failed intent sends. Any other kind passes index and extra
 * to an activity's b.m.
 */
package app.dispatch

import P2.b_2
import Y.l_2
import Y.n_2
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import java.util.concurrent.CopyOnWriteArraySet

class DispatchRunnable(
    private val index: Int,
    private val kind: Int,
    private val data: Any?,
    private val extra: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { // notify every listener that has not been released
                val callbacks = data as CopyOnWriteArraySet<n_2>
                val handler = extra as l_2
                for (callback in callbacks) {
                    // Listeners with d set are skipped. For the rest, index -1 only skips the a
                    // call, while c is still set and the handler still receives callback.a.
                    if (!callback.d) {
                        if (index != -1) {
                            callback.b.a(index)
                        }
                        callback.c = true
                        handler.b(callback.a)
                    }
                }
            }
            1 -> { // deliver the result to its callback, or keep it until a callback is registered
                val dispatcher = data as d.k_2
                val result = (extra as b_2).h
                // An index with no recorded key is ignored entirely.
                val launchedKey = dispatcher.a[index]
                val launcher = launchedKey?.let { dispatcher.e[it]?.a }
                if (launcher == null) {
                    if (launchedKey != null) {
                        dispatcher.g.remove(launchedKey)
                        dispatcher.f.put(launchedKey, result)
                    }
                } else {
                    // Removing the key from d gates delivery: the launcher runs only if the key
                    // was still present, so a repeated dispatch for the same key delivers nothing.
                    if (dispatcher.d.remove(launchedKey)) {
                        launcher.a(result)
                    }
                }
            }
            2 -> { // report the failed send as a canceled result
                val dispatcher = data as d.k_2
                val exception = extra as IntentSender.SendIntentException
                val intent = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                intent.putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                // The exception rides along as an extra.
                dispatcher.a(index, Activity.RESULT_CANCELED, intent)
            }
            else -> {
                val activity = data as m1.a_2
                activity.b.m(index, extra)
            }
        }
    }
}
