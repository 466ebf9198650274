// Stand-in for the media library's RTSP source.
package androidx.media3.exoplayer.rtsp

class RtspMediaSource {
    class Factory : s0.H_2
}
