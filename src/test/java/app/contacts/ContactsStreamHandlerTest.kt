/*
 * Checks three separate duties of ContactsStreamHandler under Robolectric. First, it picks and
 * caches media source factory suppliers by content type. Second, it hands a sign-in failure to the
 * key's connection through the manager's handler. Third, it sends contact group lists only while
 * listening with permission. The media checks compare against stub factories whose data-class
 * equality makes built and expected factories comparable.
 */
package app.contacts

import A0.*
import U4.k_2
import a3.a_2
import android.os.*
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.rtsp.RtspMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import b3.d_2
import c3.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactsStreamHandlerTest {
    @Test
    fun suppliersAreBuiltFromTheDataSourceFactoryAndCached() {
        val data = object : r_2 {}
        val extractors = object : X0.e_2 {}
        val handler = ContactsStreamHandler(object : s {}, extractors).apply { executorService = data }
        val built = listOf(DashMediaSource.Factory(data), SsMediaSource.Factory(data), HlsMediaSource.Factory(data))
        // Types 0, 1 and 2 give DASH, SmoothStreaming and HLS factories built on the same data
        // source.
        assertEquals(built, (0..2).map { handler.supplierFor(it).get() })
        assertTrue(handler.supplierFor(3).get() is RtspMediaSource.Factory)
        assertEquals(ProgressiveMediaSource.Factory(data, extractors), handler.supplierFor(4).get())
        // Repeated calls return the same supplier object, so suppliers are cached per type.
        assertSame(handler.supplierFor(2), handler.supplierFor(2))
        // Type 5 is rejected, and the message names the type.
        val e = assertThrows(IllegalArgumentException::class.java) { handler.supplierFor(5) }
        assertEquals("Unrecognized contentType: 5", e.message)
    }

    @Test
    fun signInFailureDisconnectsTheKeysConnectionOnTheManagersThread() {
        val manager = e_2(Handler(Looper.getMainLooper()))
        val client = d_2()
        val key = object : b_2 {}
        val connection = n_2(manager, client)
        manager.q[key] = connection
        // Status 8 belongs to the key registered in q. The second handler's key has no connection,
        // so its status 4 is recorded nowhere.
        ContactsStreamHandler(manager, client, key).postResult(a_2(8))
        ContactsStreamHandler(manager, client, object : b_2 {}).postResult(a_2(4))
        // Nothing is delivered until the main looper runs the posted work.
        assertNull(connection.failure)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("onSignInFailed for b3.d_2 with a_2(statusCode=8)", client.disconnectReason)
        assertEquals(a_2(8), connection.failure)
    }

    @Test
    fun groupsAreSentOnChangeOnlyWithPermissionAndWhileListening() {
        val sink = k_2()
        val handler = listenBeforeAndAfterGrant(sink)
        insertGroup("Family", 2, sink)
        handler.onCancel(null)
        // This insert comes after onCancel, so it must not reach the sink.
        insertGroup("Work", 5, sink)
        val group = mapOf("name" to "Family", "id" to "1", "account" to mapOf("name" to "me", "type" to "work"), "contactCount" to 2)
        // The sink should hold one error from the first listen, then one list holding Family. Its
        // id 1 is its row number in the stub provider, and Work never appears.
        assertEquals(listOf(listOf("permission_denied", "Contacts permission is required", null), listOf(group)), sink)
    }
}
