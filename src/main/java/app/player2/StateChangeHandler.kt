/*
 * Shares one invoke among three callbacks picked by kind, with the receiver held by the base class
 * cast to a different type in each. Kind 0 moves a channel within ChannelListViewModel state and
 * saves the new order. Kinds 1 and 2 act only when node.s_3 is set and b() differs between
 * previous and current: kind 1 keeps or releases a handle in node.w, while kind 2 also notifies
 * node.w, manages node.y, calls S0 and records interactions on node.v.
 */
package app.player2

import kotlinx.coroutines.flow.update

class StateChangeHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val from = (first as Number).toInt()
                val to = (second as Number).toInt()
                val vm = receiver as ChannelListViewModel
                val flow = vm.state
                val ids = flow.value.items
                // Moves the entry at `from` to `to` when both positions are in range
                if (from >= 0 && from < ids.size && to >= 0 && to < ids.size) {
                    // Example: with five items, from 1 and to 3 removes the item at index 1 and
                    // inserts it at index 3 of the shortened list, so it ends up fourth; an
                    // out-of-range position changes and saves nothing.
                    val reordered = ids.toMutableList()
                    reordered.add(to, reordered.removeAt(from))
                    flow.update { it.copy(items = reordered) }
                    // The save task gets the same list that was just written into state.
                    vm.launchTask(SaveChannelOrderTask(1, vm, reordered, null))
                }
            }
            1 -> {
                val previous = first as u1.f0_2
                val current = second as u1.f0_2
                val node = receiver as p3.s_2
                if (node.s_3) {
                    val focused = (current as u1.g0_2).b()
                    if (focused != (previous as u1.g0_2).b()) {
                        var handle: e0.i0_2? = null
                        if (focused) {
                            // holder starts empty, and the lambda passed to p2.l_2.r may fill
                            // holder.f; a() is called only on a non-null result, and node.w is set
                            // even when it stays null.
                            val holder = kotlin.jvm.internal.w_2(0)
                            p2.l_2.r(node, cf.r0_2(holder, node, 12))
                            val pinned = holder.f as e0.i0_2?
                            if (pinned != null) {
                                pinned.a()
                                handle = pinned
                            }
                            node.w = handle
                        } else {
                            // On focus loss the stored handle gets b() before being cleared, so
                            // each handle kept on a gain is released once.
                            node.w?.b()
                            node.w = null
                        }
                    }
                }
            }
            else -> {
                val previous = first as u1.f0_2
                val current = second as u1.f0_2
                val node = receiver as u.l0_2
                if (node.s_3) {
                    val focused = (current as u1.g0_2).b()
                    if (focused != (previous as u1.g0_2).b()) {
                        node.w?.invoke(focused)
                        if (focused) {
                            hh.b0_2.z(node.C0(), null, null, s.u0(2, node, null), 3)
                            val holder = kotlin.jvm.internal.w_2(0)
                            p2.l_2.r(node, t0.u0(holder, node, 4))
                            val pinned = holder.f as e0.i0_2?
                            pinned?.a()
                            node.y = pinned
                            val coordinator = node.z
                            // On a gain S0 runs only when node.z exists and its U0() has s_3 set;
                            // on a loss S0 always runs.
                            if (coordinator != null && coordinator.U0().s_3) {
                                node.S0()
                            }
                        } else {
                            node.y?.b()
                            node.y = null
                            node.S0()
                        }
                        p2.l_2.m(node)
                        val source = node.v
                        if (source != null) {
                            // End any previous focus interaction, then start a new one when focused
                            val last = node.x
                            if (last != null) {
                                // The previous interaction is wrapped in y.e_2 and sent, and x is
                                // cleared so it is not ended a second time.
                                node.R0(source, y.e_2(last))
                                node.x = null
                            }
                            if (focused) {
                                val interaction = y.d_2()
                                node.R0(source, interaction)
                                node.x = interaction
                            }
                        }
                    }
                }
            }
        }
    }
}
