// Stand-in for the media library's media sources.
package s0

import A0.r_2
import X0.e_2
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.contacts.ContactsStreamHandler
import com.google.common.base.Supplier

interface H_2

// Kind 3 is handed the stream handler, whose observer holds the extractors factory.
class v_2(private val source: Any, private val dataSourceFactory: r_2, private val kind: Int) : Supplier<H_2> {
    override fun get(): H_2 =
        if (kind == 3) {
            ProgressiveMediaSource.Factory(dataSourceFactory, (source as ContactsStreamHandler).observer as e_2)
        } else {
            (source as Class<*>).getConstructor(r_2::class.java).newInstance(dataSourceFactory) as H_2
        }
}
