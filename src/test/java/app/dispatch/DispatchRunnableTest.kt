/*
 * Checks each branch of DispatchRunnable, which its second argument selects. Kind 0 notifies
 * listeners through a callback. Kind 1 delivers an activity result through a registry. Kind 2
 * reports a failed intent send as a canceled result. Any other kind passes the index and object to
 * an activity's message list.
 */
package app.dispatch

import P2.b_2
import Y.*
import android.content.*
import d.k_2
import java.util.concurrent.CopyOnWriteArraySet
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    @Test
    fun kind0NotifiesListenersNotReleased() {
        val live = n_2("live")
        // Setting d marks this listener as released, so it must be skipped.
        val released = n_2("released").apply { d = true }
        val notified = ArrayList<Any?>()
        for (index in listOf(7, -1)) {
            DispatchRunnable(index, 0, CopyOnWriteArraySet(listOf(live, released)), l_2(notified::add)).run()
        }
        assertEquals(listOf("live", "live"), notified)
        // Index -1 still notifies but adds no flag, so only 7 is recorded.
        assertEquals(listOf(7), live.b)
        assertTrue(live.c && !released.c)
    }

    @Test
    fun kind1DeliversOnceOrKeepsTheResult() {
        val registry = k_2()
        val delivered = ArrayList<Any?>()
        // Request code 1 has a callback through d and e. Code 2 has only a parsed value waiting in
        // g. Code 3 has no key.
        registry.a.putAll(mapOf(1 to "launched", 2 to "waiting"))
        registry.d.add("launched")
        registry.e["launched"] = k_2.Entry { delivered.add(it) }
        registry.g["waiting"] = "parsed"
        for ((index, result) in listOf(1 to "first", 1 to "again", 2 to "kept", 3 to "lost")) {
            DispatchRunnable(index, 1, registry, b_2(result)).run()
        }
        // The callback receives only the first result; the repeat is neither delivered nor stored
        // in f.
        assertEquals(listOf("first"), delivered)
        // A key without a callback keeps its result in f and loses its parsed value from g; code 3
        // leaves no trace.
        assertEquals(mapOf("waiting" to "kept"), registry.f)
        assertTrue(registry.g.isEmpty())
    }

    @Test
    fun kind2ReportsAFailedSendAsCanceledAndOtherKindsGoToTheActivity() {
        val registry = k_2()
        registry.a[4] = "send"
        val exception = IntentSender.SendIntentException("failed")
        // The exception comes back through the registry as result code 0, RESULT_CANCELED, inside
        // an INTENT_SENDER_REQUEST intent.
        DispatchRunnable(4, 2, registry, exception).run()
        val (code, intent) = registry.f["send"] as Pair<Int, Intent>
        assertEquals(0, code)
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", intent.action)
        assertSame(exception, intent.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception.javaClass))
        val activity = m1.a_2()
        // Kind 9 is none of 0 to 2, so the index and object go to the activity's messages.
        DispatchRunnable(5, 9, activity, "extra").run()
        assertEquals(listOf(Pair(5, "extra")), activity.b)
    }
}
