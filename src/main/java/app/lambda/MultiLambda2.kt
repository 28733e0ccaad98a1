/*
 * Bundles many unrelated one-argument callbacks into one function class: the integer kind picks a
 * branch, captured holds that branch's state, and the invoke argument is cast to whatever that
 * branch expects. The branches cover a locale lookup, set and field updates, drag and scroll delta
 * consumption, restoring navigation controller state from a Bundle, and formatting edit-command
 * log lines. Branches share no state, and each one reads or changes only its own captured object.
 * Any kind above 27 falls through to the final branch, which compares a programme's start time
 * with a captured Instant.
 */
package app.lambda

import android.content.Context
import android.os.Bundle
import app.home.RowSlot
import app.player2.ProgramItem
import app.player2.PassthroughAudioOutputProvider
import app.player2.PlayerViewModel2
import app.player2.parseInstant
import com.alsario.tvv3.domain.model.UserNotification
import java.time.Instant
import java.util.Locale
import java.util.concurrent.CancellationException
import ui.model.LayoutInput

/**
 * Both fields are fixed at construction, so an instance always runs the same branch. A captured
 * value or argument of the wrong type for that branch fails with ClassCastException when invoked.
 */
class MultiLambda2(val kind: Int, val captured: Any?) : (Any?) -> Any? {

   /**
    * Takes the captured value first and the kind last, and discards the middle argument.
    */
   constructor(captured: Any?, ignored: Any?, kind: Int) : this(kind, captured)

   @Suppress("UNCHECKED_CAST")
   override fun invoke(o: Any?): Any? {
      return when (kind) {
         // Calls c() on the first h elements of f in index order and never visits entries at or
         // beyond h. With h = 3, only indices 0 to 2 run, even if f is longer.
         0 -> {
            val vector = captured as d1.d_2
            val items = vector.f
            val size = vector.h
            for (index in 0 until size) {
               (items[index] as n2.s0_2).c()
            }
            Unit
         }
         // Maps one piece of a split string. For example, " de " trims to "de" and, for an English
         // locale, becomes "Germany". Anything that is not exactly two letters, such as "deu", is
         // returned trimmed but otherwise unchanged.
         1 -> {
            val locale = captured as Locale
            var part = (o as String).trim()
            // Two-letter parts are treated as country codes and shown by their display name
            if (Regex("[A-Za-z]{2}").matches(part)) {
               var displayCountry: String? = Locale("", part).getDisplayCountry(locale)
               // A blank display name would leave an empty label, so the trimmed code is kept
               // instead.
               if (displayCountry!!.isBlank()) {
                  displayCountry = null
               }
               if (displayCountry != null) {
                  part = displayCountry
               }
            }
            part
         }
         2 -> {
            // Only the lower 32 bits of the packed value are passed on
            (captured as b1.j1_2).g(((o as m3.m_2).a and 0xffffffffL).toInt())
            Unit
         }
         3 -> {
            (captured as b1.b0_2).z(o)
            Unit
         }
         // The incoming cause may be null. It is attached as the cause of a new
         // CancellationException, so whoever handles that exception can trace the original error.
         4 -> {
            val recomposer = captured as b1.e2_2
            val cause = o as Throwable?
            val cancellation = CancellationException("Recomposer effect job completed")
            cancellation.initCause(cause)
            // Holding the lock on c makes the read of d and every field update below one step with
            // respect to other code that takes the same lock.
            synchronized(recomposer.c) {
               val job = recomposer.d
               // When d holds a job, u.k gets ShuttingDown, the job's a receives the exception, r
               // is cleared and a kind-5 PairedLambda is passed to the job's f. With no job, the
               // exception is stored in e and u.k gets ShutDown at once.
               if (job != null) {
                  recomposer.u.k(null, b1.a2_2.ShuttingDown)
                  job.a(cancellation)
                  recomposer.r = null
                  job.f(PairedLambda(recomposer, cause, 5))
               } else {
                  recomposer.e = cancellation
                  recomposer.u.k(null, b1.a2_2.ShutDown)
               }
            }
            Unit
         }
         5 -> {
            val set = captured as p.h0_2
            // An n1.a0_2 instance gets d(4) before it joins the set; other values are added
            // unchanged.
            if (o is n1.a0_2) {
               o.d(4)
            }
            set.a(o)
            Unit
         }
         6 -> (captured as bh.g_2).f(o as Int)
         // Ignores the argument and always returns the captured value.
         7 -> captured
         8 -> {
            val state = captured as c0.m_2
            state.M0(o as Int, state.i)
         }
         // Consumes a drag delta. The argument is negated on entry and again on return, so the
         // result keeps the caller's sign. The result is 0 when d() is false for a negative delta,
         // or when b() is false for a positive one.
         9 -> {
            val state = captured as c0.x
            var delta = -(o as Float)
            if (delta < 0.0f && !state.d() || delta > 0.0f && !state.b()) {
               delta = 0.0f
            } else {
               // The pending amount h is expected to be at most 0.5 here. A larger value is only
               // reported through c, not corrected.
               if (!(Math.abs(state.h) <= 0.5f)) {
                  z.a_2.c("entered drag with non-zero pending scroll")
               }
               state.d = true
               state.h += delta
               // Whole pixels are applied only once h exceeds 0.5. For example, from h = 0.3 a
               // delta of 0.4 gives 0.7, which rounds to 1.
               if (Math.abs(state.h) > 0.5f) {
                  val pending = state.h
                  val rounded = Math.round(pending)
                  var result: c0.p_2? = (state.f.getValue() as c0.p_2).a(rounded, !state.b)
                  // A result from the value of f is kept only if the value held in c also accepts
                  // the same rounded step. Otherwise both fall back to the branch that calls k on
                  // the remeasurement object.
                  if (result != null) {
                     val previous = state.c
                     if (previous != null) {
                        val updated = previous.a(rounded, true)
                        if (updated != null) {
                           state.c = updated
                        } else {
                           result = null
                        }
                     }
                  }
                  if (result != null) {
                     state.g(result, state.b, true)
                     state.v.setValue(Unit)
                     // Both paths call i with the part of the pending amount that h no longer
                     // holds.
                     state.i(pending - state.h, result)
                  } else {
                     val remeasurement = state.k
                     if (remeasurement != null) {
                        remeasurement.k()
                     }
                     state.i(pending - state.h, state.h())
                  }
               }
               // If more than half a pixel is still pending, that remainder is removed from the
               // consumed delta and h resets to 0, so scroll that was not applied is not reported
               // as consumed.
               if (!(Math.abs(state.h) <= 0.5f)) {
                  delta -= state.h
                  state.h = 0.0f
               }
            }
            -delta
         }
         10 -> {
            val source = captured as c0.a_2
            val list = o as List<*>
            // Reads the first two list entries as numbers, truncates them to Int and passes them
            // to c0.x along with the captured source.
            c0.x((list[0] as Number).toInt(), (list[1] as Number).toInt(), source)
         }
         11 -> {
            val values = captured as LinkedHashSet<String>
            // Lowercasing with Locale.ROOT keeps the stored key independent of the device locale.
            // The branch returns whether the string was new to the set.
            values.add((o as String).lowercase(Locale.ROOT))
         }
         12 -> (captured as d0.v_2).c(o as Int)
         13 -> {
            // Same drag handling as kind 9, applied to d0.x: the pending amount is g, and rounding
            // goes through me.a_2.U instead of Math.round.
            val state = captured as d0.x
            var delta = -(o as Float)
            if (delta < 0.0f && !state.d() || delta > 0.0f && !state.b()) {
               delta = 0.0f
            } else {
               if (!(Math.abs(state.g) <= 0.5f)) {
                  z.a_2.c("entered drag with non-zero pending scroll")
               }
               state.g += delta
               if (Math.abs(state.g) > 0.5f) {
                  val pending = state.g
                  val rounded = me.a_2.U(pending)
                  var result: d0.p_2? = (state.e.getValue() as d0.p_2).a(rounded, !state.b)
                  if (result != null) {
                     val previous = state.c
                     if (previous != null) {
                        val updated = previous.a(rounded, true)
                        if (updated != null) {
                           state.c = updated
                        } else {
                           result = null
                        }
                     }
                  }
                  if (result != null) {
                     state.f(result, state.b, true)
                     state.r.setValue(Unit)
                     state.h(pending - state.g, result)
                  } else {
                     val remeasurement = state.j_2
                     if (remeasurement != null) {
                        remeasurement.k()
                     }
                     state.h(pending - state.g, state.g())
                  }
               }
               if (!(Math.abs(state.g) <= 0.5f)) {
                  delta -= state.g
                  state.g = 0.0f
               }
            }
            -delta
         }
         14 -> {
            val navigator = captured as d5.m0_2
            val backStackEntry = o as d5.j
            val savedState = backStackEntry.m
            val destination = backStackEntry.g
            var entry: Any? = null
            // Returns null when the entry has no destination g or when c returns null. If c hands
            // back the same destination, the original entry is returned; otherwise a new entry is
            // built for the returned destination using arguments from f.
            if (destination != null) {
               savedState.a()
               val navigated = navigator.c(destination)
               if (navigated != null) {
                  entry = if (navigated == destination) {
                     backStackEntry
                  } else {
                     navigator.b().b(navigated, navigated.f(savedState.a()))
                  }
               }
            }
            entry
         }
         15 -> {
            val slot = captured as RowSlot
            val count = o as Int
            // Every new count also puts index back to -1.
            slot.index = -1
            slot.count = count
            Unit
         }
         16 -> (captured as Set<*>).contains(o as String)
         // Kinds 17 and 18 ignore the argument and call d.b_2 with a fixed first value of 3 or 5.
         17 -> d.b_2(3, captured as e0.x)
         18 -> d.b_2(5, captured as e0.i0_2)
         19 -> {
            val registry = captured as m1.e_2?
            if (registry != null) registry.b(o) else true
         }
         20 -> {
            val resolver = captured as e3.k_2
            val request = o as e3.d0_2
            // Resolves a copy of the request whose first component is null and whose other four
            // components are kept, then returns the resolved value.
            resolver.a(e3.d0_2(null, request.b, request.c, request.d, request.e)).getValue()
         }
         // Restores navigation controller state from a saved Bundle. When the bundle is null, the
         // controller from me.a_2.t is returned as created.
         21 -> {
            val context = captured as Context
            val bundle = o as Bundle?
            val controller = me.a_2.t(context)
            if (bundle != null) {
               // Setting the class loader before any read lets the nested bundle values below be
               // unparcelled with a_3's class loader.
               bundle.setClassLoader(controller.a_3.classLoader)
            }
            val impl = controller.b
            val backStackStates = impl.m
            if (bundle != null) {
               impl.d = if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                  i.a_2.t(bundle, "android-support-nav:controller:navigatorState") else null
               impl.e = if (bundle.containsKey("android-support-nav:controller:backStack"))
                  (i.a_2.u(bundle, "android-support-nav:controller:backStack") as List<Bundle>).toTypedArray() else null
               // Clearing the saved back-stack states first means states absent from this bundle
               // do not carry over from before.
               backStackStates.clear()
               // Destination ids and back-stack ids are parallel lists matched by position, and
               // both keys must be present. If either key is present but its array reads as null,
               // J is called with the key name and a NullPointerException is thrown.
               if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                  && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                  val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                  if (destIds == null) {
                     i.c_2.J("android-support-nav:controller:backStackDestIds")
                     throw NullPointerException()
                  }
                  val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                  if (ids == null) {
                     i.c_2.J("android-support-nav:controller:backStackIds")
                     throw NullPointerException()
                  }
                  var position = 0
                  for (destId in destIds) {
                     // An empty id is stored as null
                     impl.l.put(destId, if (ids[position] != "") ids[position] else null)
                     position++
                  }
               }
               if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                  val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                  if (stateIds == null) {
                     i.c_2.J("android-support-nav:controller:backStackStates")
                     throw NullPointerException()
                  }
                  // Each id's states are stored under the prefix plus the id. Ids without such a
                  // key are skipped, and the rest become deques of d5.k_2 in their saved order.
                  for (stateId in stateIds) {
                     val key = "android-support-nav:controller:backStackStates:" + stateId
                     if (bundle.containsKey(key)) {
                        val states = i.a_2.u(bundle, "android-support-nav:controller:backStackStates:" + stateId)
                        val deque = wd.m_2(states.size)
                        for (state in states) {
                           deque.addLast(d5.k_2(state as Bundle))
                        }
                        backStackStates.put(stateId, deque)
                     }
                  }
               }
            }
            if (bundle != null) {
               val handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
               // Reading the flag twice with opposite defaults tells an absent key apart from a
               // stored false. Either way, an absent key ends up as false.
               val deepLinkHandled: Boolean? =
                  if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                     null
                  } else {
                     handled
                  }
               controller.e = deepLinkHandled ?: false
            }
            controller
         }
         22 -> {
            val current = captured as f3.g_2
            val command = o as f3.g_2
            // The current command is prefixed with " > " and all others with three spaces, so the
            // descriptions line up in the log.
            val prefix = if (current === command) " > " else "   "
            val builder = StringBuilder().append(prefix)
            val description: String = when (command) {
               is f3.a_2 -> {
                  // Only the length of the text is logged, never its content.
                  val text = StringBuilder("CommitTextCommand(text.length=")
                  text.append(command.a.g.length)
                  text.append(", newCursorPosition=")
                  lf.e_2.k(text, command.b, ')')
               }
               is f3.w_2 -> {
                  val text = StringBuilder("SetComposingTextCommand(text.length=")
                  text.append(command.a.g.length)
                  text.append(", newCursorPosition=")
                  lf.e_2.k(text, command.b, ')')
               }
               is f3.v_2 -> command.toString()
               is f3.e_2 -> command.toString()
               is f3.f_2 -> command.toString()
               is f3.x -> command.toString()
               is f3.i_2 -> "FinishComposingTextCommand()"
               is f3.d_2 -> "DeleteAllCommand()"
               else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
            }
            builder.append(description).toString()
         }
         23 -> {
            val target = captured as LayoutInput
            val coordinates = o as n2.w_2
            val parent = coordinates.L()
            // The position changes only when L() returns a non-null value; otherwise the previous
            // position stays.
            if (parent != null) {
               val offset = i.a_2.I(parent.t())
               target.position.setValue(v1.d_2(offset))
            }
            Unit
         }
         24 -> {
            val notification = captured as UserNotification
            (o as UserNotification).id == notification.id
         }
         25 -> {
            val handle = captured as t0.k_2
            (o as x2.y_2).f(t0.e0_2.c, t0.d0_2(i0.j0_2.Cursor, handle.a(), t0.c0_2.Middle, true))
            Unit
         }
         26 -> {
            // Applies a scroll delta while keeping the offset between 0 and the maximum, and
            // returns how much was actually used. At offset 90 with a maximum of 100, a delta of
            // 20 is cut to 10. At offset 5, a delta of -8 becomes -5.
            val scrollState = captured as i0.p1_2
            var consumed = o as Float
            val offset = scrollState.a
            val target = offset.e() + consumed
            val maximum = scrollState.b
            // Keep the offset within 0..maximum
            if (target > maximum.e()) {
               consumed = maximum.e() - offset.e()
            } else if (target < 0.0f) {
               consumed = -offset.e()
            }
            offset.g(offset.e() + consumed)
            consumed
         }
         27 -> {
            (captured as PlayerViewModel2).passthroughAudioOutputProvider = o as PassthroughAudioOutputProvider
            Unit
         }
         else -> {
            // Catches every other kind. It returns true only when the programme's start time
            // parses and lies strictly after the captured instant; an unparsable start gives
            // false.
            val now = captured as Instant
            val program = o as ProgramItem
            val start = parseInstant(program.startTime)
            start != null && start.isAfter(now)
         }
      }
   }
}
