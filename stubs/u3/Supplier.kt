// Stand-in for the media library's supplier.
package u3

import s0.H_2

interface m_2 {
    fun get(): H_2
}
