// Stand-in for the media library's HLS source.
package androidx.media3.exoplayer.hls

class HlsMediaSource {
    /**
     * As a data class it is equal by data source, unlike Media3's Factory, which keeps identity
     * equality.
     */
    data class Factory(val dataSourceFactory: A0.r_2) : s0.H_2
}
