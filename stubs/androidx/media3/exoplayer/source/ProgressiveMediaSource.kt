// Stand-in for the media library's progressive source.
package androidx.media3.exoplayer.source

class ProgressiveMediaSource {
    /**
     * As a data class it is equal by both factories, unlike Media3's, which keeps identity
     * equality.
     */
    data class Factory(val dataSourceFactory: A0.r_2, val extractorsFactory: X0.e_2) : s0.H_2
}
