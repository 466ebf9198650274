// Stand-in for the media library's supplier.
package c0

import com.google.common.base.Supplier
import s0.H_2

class p_2(private val type: Class<out H_2>, kind: Int) : Supplier<H_2> {
    override fun get(): H_2 = type.getConstructor().newInstance()
}
