/*
 * Selects, by kind, one of many unrelated behaviours on an untyped argument: casts that return
 * Unit or false, drawing calls, a VpnServer id lookup, running a callback, and two-way converters
 * between packed Long values and s.m_2. Every branch casts p unchecked, so an argument of the
 * wrong type for the kind throws ClassCastException. The converters store the first component in
 * the high word and the second in the low word, either as float bits or as integers.
 */
package app.catalog3

import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.VpnServer
import drawing.BrushDrawLambda

class MetaPreviewDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // The cast only checks the type; the value itself is discarded.
            p as MetaPreview
            Unit
        }
        1 -> {
            p as MetaPreview
            Unit
        }
        2 -> {
            p as MetaPreview
            // Returns false for every preview.
            false
        }
        3 -> {
            p as Int
            Unit
        }
        4 -> {
            val scope = p as y1.d_2
            // Passes 1.5 plus half of what v1.d_2.c derives from scope.c(); branch 7 repeats the
            // same call.
            y1.d_2.f0(scope, w1.v_2.b, 1.5f + v1.d_2.c(scope.c()) / 2.0f, 0L, null, 124)
            Unit
        }
        5 -> {
            p as MetaPreview
            Unit
        }
        6 -> {
            val scope = p as t1.d_2
            val colors = arrayOf(w1.v_2(w1.v_2.k), w1.v_2(w1.v_2.c(w1.v_2.b, 0.76f)))
            // Gradient spans the full height of the cached size (low 32 bits)
            val brush: w1.g0_2 = b7.g_2.j(w.q_2.y(colors), 0.0f, Float.fromBits((scope.f.c() and 0xffffffffL).toInt()), 8)
            // The result of scope.b becomes the branch value, rather than Unit.
            scope.b(BrushDrawLambda(brush, 1))
        }
        7 -> {
            val scope = p as y1.d_2
            y1.d_2.f0(scope, w1.v_2.b, 1.5f + v1.d_2.c(scope.c()) / 2.0f, 0L, null, 124)
            Unit
        }
        8 -> {
            p as MetaPreview
            Unit
        }
        9 -> {
            (p as w1.o0_2).h(1)
            Unit
        }
        10 -> {
            c0.h_2.s(p as c0.h_2, 6, null, EpisodeItemLambda.listItemContent, 6)
            Unit
        }
        // Returns the server id directly rather than Unit.
        11 -> (p as VpnServer).configId
        12 -> {
            p as s.i_2
            Unit
        }
        13 -> {
            val node = p as s.z0_2
            // Records k before the update, so a change can be detected afterwards.
            val previous = node.k
            ((s.t1_2.b as Lazy<*>).value as n1.u_2).d(node, s.t1_2.a, node.l)
            val current = node.k
            // Nothing more happens when the update leaves k unchanged.
            if (previous != current) {
                val animation = node.s_3
                if (animation != null) {
                    // If a exceeds the new k, R0 is called; otherwise the animation's g takes the
                    // new k.
                    if (animation.a > current) {
                        node.R0()
                    } else {
                        animation.g = current
                        if (animation.b == null) {
                            // For example, e.a(0) = 0.25 and k = 200 pass 150.0 to me.a_2.V.
                            animation.h = me.a_2.V((1.0 - animation.e.a(0)) * node.k)
                        }
                    }
                } else if (current != 0L) {
                    // Without an animation, U0 runs only when the new k is nonzero.
                    node.U0()
                }
            }
            Unit
        }
        14 -> {
            // Runs the given callback synchronously and then returns Unit.
            @Suppress("UNCHECKED_CAST")
            (p as () -> Unit).invoke()
            Unit
        }
        15 -> s.l_2(p as Float)
        16 -> s.l_2((p as Int).toFloat())
        // toInt truncates toward zero, so -2.9 gives -2.
        17 -> (p as s.l_2).a.toInt()
        18 -> s.l_2((p as m3.f_2).f)
        19 -> m3.f_2((p as s.l_2).a)
        // Packed values keep the first component in the high 32 bits and the second in the low 32 bits
        20 -> {
            // For example, packed 0x3F800000_40000000 yields components 1.0 and 2.0.
            val packed = (p as m3.g_2).a
            s.m_2(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
        }
        21 -> {
            val vector = p as s.m_2
            // Masking the low word keeps a negative second float from sign-extending over the high
            // bits.
            m3.g_2((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
        }
        22 -> {
            val packed = (p as v1.d_2).a
            s.m_2(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
        }
        23 -> {
            val vector = p as s.m_2
            v1.d_2((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
        }
        24 -> {
            val packed = (p as v1.a_2).a
            s.m_2(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt()))
        }
        25 -> {
            val vector = p as s.m_2
            v1.a_2((vector.a.toRawBits().toLong() shl 32) or (vector.b.toRawBits().toLong() and 0xffffffffL))
        }
        26 -> {
            val packed = (p as m3.k_2).a
            // These are integers rather than float bits, so a low word of 0xFFFFFFFF becomes -1
            // after toInt.
            s.m_2((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
        }
        27 -> {
            val vector = p as s.m_2
            // Components are rounded half up, so 2.5 becomes 3 and -2.5 becomes -2.
            m3.k_2((Math.round(vector.a).toLong() shl 32) or (Math.round(vector.b).toLong() and 0xffffffffL))
        }
        28 -> {
            val packed = (p as m3.m_2).a
            s.m_2((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
        }
        else -> {
            // Rounded components are clamped to zero before packing
            val vector = p as s.m_2
            // For example, (-3.4, 7.6) rounds to (-3, 8), clamps to (0, 8) and packs 0 high and 8
            // low.
            val roundedFirst = Math.round(vector.a)
            val first = if (roundedFirst < 0) 0 else roundedFirst
            val roundedSecond = Math.round(vector.b)
            val second = if (roundedSecond >= 0) roundedSecond else 0
            m3.m_2((second.toLong() and 0xffffffffL) or (first.toLong() shl 32))
        }
    }
}
