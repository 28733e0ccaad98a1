/*
 * Collects static helpers that the rest of the program calls as plain functions through the
 * companion object; the abstract class adds only two hooks. The helpers fall into a few groups:
 * mapping compiler type descriptors, scanning token groups and delimiter flanking over the
 * iterator type ba.b_2, and packing floats into Long words. Others turn HTTP error bodies and
 * catalog items into domain objects, coerce and box numbers and classes, and build dependency
 * components and an emoji-font request. The JSON helpers share one lookup order: getFieldOrParam,
 * then asLong or asNonBlankString. No helper keeps state between calls except the lifecycle
 * observer, which awaitStarted adds and removes within a single call.
 */
package app.compat

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Log
import android.view.DragEvent
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import auth.connection.AuthLost
import auth.connection.ConnectionHolder
import auth.connection.ConnectionLimit
import auth.connection.ConnectionLimitInfo
import auth.connection.RevokeInfo
import auth.connection.Revoked
import auth.connection.Suspended
import auth.connection.SuspensionInfo
import app.account.CatalogItem
import catalogid.CatalogItemId
import cf.o0_2
import com.alsario.tvv3.domain.model.ContentType
import com.alsario.tvv3.domain.model.Meta
import com.alsario.tvv3.domain.model.MetaBehaviorHints
import com.alsario.tvv3.domain.model.PosterShape
import com.alsario.tvv3.domain.model.Video
import java.lang.annotation.Annotation
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Collections
import jf.g0_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlinx.coroutines.suspendCancellableCoroutine
import qg.l0_2
import qg.m0_2
import qg.u0
import qg.w0
import qg.y0_2
import app.coil.fetch.f2_2
import ze.h0_2

abstract class CommonUtils2 : h4.g_2 {
    /**
     * Hook that fills result from the tokens, the given ranges and the delimiter list; the caller
     * owns result and reads it afterwards.
     */
    abstract fun collectGroups(tokens: m9.r_2, ranges: ii.f_2, delimiters: ArrayList<Any>, result: g9.b_2)

    /**
     * Hook that returns a length measured from the iterator's position using the same tokens and
     * delimiter list as collectGroups.
     */
    abstract fun scanLength(tokens: m9.r_2, iterator: ba.b_2, delimiters: ArrayList<Any>): Int

    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_MASK = 0
        const val DEFAULT_COUNT = 0

        /**
         * Returns a mapped descriptor only when the descriptor's name is in g0_2.j or the name
         * from gg.e_2.k is in jf.g_2.d. After that gate, h0_2 and ze.g0_2 descriptors go through
         * gg.e_2.b with jf.e_2.k, and o0_2 descriptors go through it with jf.e_2.l. Any other kind
         * yields null even when the name matched.
         */
        @JvmStatic
        fun mapPlatformClass(descriptor: ze.c_2): ze.c_2? {
            if (g0_2.j.contains(descriptor.name) || jf.g_2.d.contains(gg.e_2.k(descriptor).name)) {
                if (descriptor is h0_2 || descriptor is ze.g0_2) {
                    return gg.e_2.b(descriptor, jf.e_2.k)
                }
                if (descriptor is o0_2) {
                    return gg.e_2.b(descriptor, jf.e_2.l)
                }
            }
            return null
        }

        /**
         * Tries mapPlatformClass first and falls back to gg.e_2.b with jf.e_2.m only when jf.f_2.b
         * accepts the name. A descriptor that passes neither check gives null.
         */
        @JvmStatic
        fun mapFallbackClass(descriptor: ze.c_2): ze.c_2? {
            val mapped = mapPlatformClass(descriptor)
            if (mapped != null) return mapped
            val name = descriptor.name
            return if (!jf.f_2.b(name)) null else gg.e_2.b(descriptor, jf.e_2.m)
        }

        /**
         * Puts the raw float bits of x in the high 32 bits and y in the low 32 bits. For x = 1.0f
         * and y = 2.0f this gives 0x3F80000040000000. Raw bits keep NaN payloads intact. Masking y
         * stops a negative y from sign-extending over the x half.
         */
        @JvmStatic
        fun packDragPosition(dragInfo: f2_2): Long {
            val event = dragInfo.g as DragEvent
            val x1 = event.x
            val y1 = event.y
            return (java.lang.Float.floatToRawIntBits(x1).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
                y1
            ).toLong() and 0xFFFFFFFFL)
        }

        /**
         * Narrows the double to a float before packing, so precision beyond float is lost. The
         * constant makes the high word 1, so packDoubleBits(2.0) gives 0x0000000140000000.
         */
        @JvmStatic
        fun packDoubleBits(value: Double): Long {
            return packLongFloat(4294967296L, value.toFloat())
        }

        /**
         * Same layout as packDoubleBits: packIntBits(2) stores the bits of 2.0f under a high word
         * of 1. Ints above 2^24 round when converted to float.
         */
        @JvmStatic
        fun packIntBits(value: Int): Long {
            return packLongFloat(4294967296L, value.toFloat())
        }

        /**
         * Walks the superclass chain of descriptor, skipping lf.c_2 classes. For each superclass
         * it searches that class's type breadth-first for the supertype whose constructor matches
         * the type of the class containing specialCallableDescriptor. The first superclass where a
         * match exists decides the result as the negation of we.h_2.z on that superclass. If the
         * chain ends without a match, the result is false.
         */
        @JvmStatic
        fun hasCorrespondingSupertype(
            descriptor: ze.e_2,
            specialCallableDescriptor: ze.c_2
        ): Boolean {
            val containingClass = specialCallableDescriptor.k_4()
            val specialType: qg.w_2 = (containingClass as ze.e_2).m()
            var superClass: ze.e_2? = cg.f_2.j(descriptor)
            while (superClass != null) {
                if (superClass !is lf.c_2) {
                    val subtype = superClass.m()
                    if (subtype == null) {
                        val message = String.format(
                            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                            "subtype",
                            "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckingProcedure",
                            "findCorrespondingSupertype"
                        )
                        throw IllegalArgumentException(message)
                    }
                    // Each queued node holds a type and the node it was reached from. Polling from
                    // the front keeps the search breadth-first, so the nearest matching supertype
                    // is found first.
                    val deque = ArrayDeque<rg.n_2>()
                    var correspondingSupertype: y0_2? = null
                    deque.add(rg.n_2(subtype, null))
                    val supertypeConstructor: l0_2? = specialType.y0()
                    while (!deque.isEmpty()) {
                        val node: rg.n_2 = deque.poll()
                        var currentType: qg.w_2 = node.a
                        val constructor: l0_2? = currentType.y0()
                        if (constructor == null) {
                            rg.g_2.a(3)
                            throw NullPointerException()
                        }
                        if (supertypeConstructor == null) {
                            rg.g_2.a(4)
                            throw NullPointerException()
                        }
                        // A non-matching node queues all its immediate supertypes with itself as
                        // parent, so the path can be replayed later.
                        if (constructor != supertypeConstructor) {
                            for (immediateSupertype in constructor.k() as Collection<qg.w_2>) {
                                deque.add(rg.n_2(immediateSupertype, node))
                            }
                            continue
                        }
                        // Replays the path from the match back to the start, substituting each
                        // parent's arguments into the current type. The result ends up expressed
                        // in the starting type's arguments. Nullability sticks once any type along
                        // the path is nullable.
                        var nullable = currentType.z0()
                        var parent: rg.n_2? = node.b
                        while (parent != null) {
                            val parentType: qg.w_2 = parent.a
                            val arguments = parentType.w0()
                            val substitution = m0_2.b
                            // A non-invariant argument needs the approximating substitution
                            currentType = if (arguments.any { (it as qg.o0_2).a() != 1 }) {
                                val substitutor = s5.a_2.f0(substitution.f(parentType.y0(), parentType.w0()))
                                sf.d_2.d(u0(substitutor).g(1, currentType)).b as qg.w_2
                            } else {
                                val substitutor = substitution.f(parentType.y0(), parentType.w0())
                                u0(substitutor).g(1, currentType)
                            }
                            nullable = nullable || parentType.z0()
                            parent = parent.b
                        }
                        val substitutedConstructor: l0_2? = currentType.y0()
                        if (substitutedConstructor == null) {
                            rg.g_2.a(3)
                            throw NullPointerException()
                        }
                        // Substitution must not change the constructor; a mismatch is raised as an
                        // AssertionError rather than treated as no match.
                        if (substitutedConstructor != supertypeConstructor) {
                            val message = "Type constructors should be equals!\nsubstitutedSuperType: " + rg.g_2.n(
                                substitutedConstructor
                            ) + ", \n\nsupertype: " + rg.g_2.n(supertypeConstructor) + " \n" + (substitutedConstructor == supertypeConstructor)
                            throw AssertionError(message)
                        }
                        correspondingSupertype = w0.g(currentType, nullable)
                        break
                    }
                    // Only whether a supertype was found decides the return; the substituted type
                    // itself is not returned.
                    if (correspondingSupertype != null) {
                        return !we.h_2.z(superClass)
                    }
                }
                superClass = cg.f_2.j(superClass)
            }
            return false
        }

        /**
         * Tests a type against the package prefix recursively. Plain classes match by their
         * package name. Parameterized types match if the raw class or any type argument matches,
         * so a List of a class in that package gives true. Wildcards, type variables, array types
         * and classes without a package give false.
         */
        @JvmStatic
        fun isContractType(type: Type): Boolean {
            if (type !is Class<*>) {
                if (type is ParameterizedType) {
                    val rawClass = type.rawType as? Class<*>
                    if (rawClass != null) {
                        val name = rawClass.getPackage()?.name
                        if (name != null && name.startsWith("com.selvemex.contract")) {
                            return true
                        }
                    }
                    for (argument in type.actualTypeArguments) {
                        if (isContractType(argument)) {
                            return true
                        }
                    }
                    return false
                }
                return false
            }
            val name = type.getPackage()?.name ?: return false
            return name.startsWith("com.selvemex.contract")
        }

        /**
         * A character at the offset counts as punctuation if it is one of three listed symbols or
         * if its Character.getType category has its bit set in the fixed mask.
         */
        @JvmStatic
        fun isPunctuationChar(info: ba.b_2, offset: Int): Boolean {
            val ch = info.f(offset)
            return "\$^`".contains(ch) || (1676673024 shr Character.getType(ch) and 1) != 0
        }

        /**
         * Treats NUL as blank alongside Unicode space characters and whatever s5.a_2.S accepts, so
         * the NUL read at either end of the input counts as blank in the flanking tests.
         */
        @JvmStatic
        fun isBlankChar(info: ba.b_2, offset: Int): Boolean {
            val ch = info.f(offset)
            return ch == '\u0000' || Character.isSpaceChar(ch) || s5.a_2.S(ch)
        }

        /**
         * Always throws, so callers can use it to end a branch where no saved state matched the
         * key.
         */
        @JvmStatic
        fun throwMissingSavedState(key: String) {
            throw IllegalArgumentException("No valid saved state was found for the key '$key'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.")
        }

        /**
         * A NaN factor or a factor of 1 or more returns the colour unchanged, which also keeps
         * factors above 1 from raising the value. Otherwise the value read by w1.v_2.e is
         * multiplied by the factor and written back with w1.v_2.c; for example, 0.8 with a factor
         * of 0.5 becomes 0.4.
         */
        @JvmStatic
        fun scaleAlpha(color: Long, factor: Float): Long {
            if (java.lang.Float.isNaN(factor) || factor >= 1.0f) return color
            val alpha = w1.v_2.e(color) * factor
            return w1.v_2.c(color, alpha)
        }

        @JvmStatic
        fun traverseParents(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                var parent: ViewParent? = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * ORs the float's raw bits into the low word; bits must already have a zero low word, or
         * the two overlap.
         */
        @JvmStatic
        fun packLongFloat(bits: Long, value: Float): Long {
            val packed = bits or (java.lang.Float.floatToRawIntBits(value)
                    .toLong() and 0xFFFFFFFFL)
            return packed
        }

        /**
         * Null or blank input and unrecognised prefixes give kind 3 with no ids. A case-sensitive
         * "tt" prefix keeps the text before the first colon, so "tt0111161:1:2" becomes kind 2
         * with "tt0111161". A case-insensitive "tmdb:" prefix parses the text after the first
         * colon as a Long, so "TMDB:550" becomes kind 1 with 550. A non-numeric tail such as
         * "tmdb:abc" gives kind 1 with a null number.
         */
        @JvmStatic
        fun parseContentId(id: String?): CatalogItemId {
            if (id == null || id.isBlank()) {
                return CatalogItemId(3, null, null)
            } else {
                val trimmed = id.trim()
                return if (trimmed.startsWith("tt", false)) {
                    CatalogItemId(
                        2, trimmed.substringBefore(':', trimmed), null
                    )
                } else if (trimmed.startsWith("tmdb:", true)) {
                    CatalogItemId(
                        1, null, trimmed.substringAfter(':', trimmed).toLongOrNull()
                    )
                } else {
                    CatalogItemId(3, null, null)
                }
            }
        }

        /**
         * Reads a flat group that starts at an open token and ends at the first close token.
         * Consecutive token indices inside the group merge into IntRanges; for example, start 4
         * and tokens 5, 6 and 8 before a close at 9 give ranges 5..6 and 8..8. A second open
         * token, the end of input or an empty group makes the result null.
         */
        @JvmStatic
        fun readGroupRange(iterator: ba.b_2): ii.c_2? {
            val openType = th.a_2.M
            if (iterator.m() != openType) return null
            val start = iterator.g
            val ranges = ArrayList<IntRange>()
            var current: ba.b_2 = iterator.e()
            // -239 is a sentinel meaning no index yet; the first token always opens a new range
            // because of it.
            var lastIndex = -239
            var rangeStart = -239
            var index = 0
            val closeType = th.a_2.N

            while (true) {
                val type = current.m()
                index = current.g
                if (type == closeType || current.m() == null) {
                    break
                }
                if (lastIndex + 1 != index) {
                    if (rangeStart != -239) {
                        ranges.add(IntRange(rangeStart, lastIndex))
                    }
                    rangeStart = index
                }

                // Stops on a nested open token; current then is not a close token, so the check
                // below returns null.
                if (current.m() == openType) {
                    lastIndex = index
                    break
                }

                current = current.e()
                lastIndex = index
            }
            // index == start + 1 means the close token directly follows the opener, so empty
            // groups are rejected.
            if (current.m() != closeType || index == start + 1) {
                return null
            }

            val nodes = w.q_2.x(ii.d_2(IntRange(start, index + 1), th.a_2.n))

            // The last open run is only added after the loop, because the loop closes a run only
            // when it sees a gap.
            if (rangeStart != -239) {
                ranges.add(IntRange(rangeStart, lastIndex))
            }

            val delegateRanges = w.q_2.x(ranges)
            return ii.c_2(current, nodes, delegateRanges)
        }

        /**
         * Like readGroupRange, but it allows nesting by counting depth. For example, tokens "( a (
         * b ) )" raise depth to 2 at the inner opener, drop it to 1 at the first closer and end at
         * the outer closer. Running out of input before depth reaches 0 returns null. Unlike
         * readGroupRange, an empty group is accepted.
         */
        @JvmStatic
        fun readNestedGroup(iterator: ba.b_2): ii.c_2? {
            val closeType = th.a_2.N
            val openType = th.a_2.M
            if (iterator.m() != openType) return null

            val start = iterator.g
            val ranges = ArrayList<IntRange>()
            var current: ba.b_2 = iterator.e()
            var lastIndex = -239
            var rangeStart = -239
            var depth = 1
            var index = 0

            while (true) {
                val type = current.m()
                index = current.g
                // The decrement runs only for close tokens because && short-circuits, so other
                // tokens leave depth unchanged.
                if (type == null || current.m() == closeType && --depth == 0) {
                    break
                }
                if (lastIndex + 1 != index) {
                    if (rangeStart != -239) {
                        ranges.add(IntRange(rangeStart, lastIndex))
                    }
                    rangeStart = index
                }
                if (current.m() == openType) {
                    depth++
                }
                current = current.e()
                lastIndex = index
            }
            if (current.m() != closeType) {
                return null
            }
            val nodes = w.q_2.x(ii.d_2(IntRange(start, index + 1), th.a_2.q))

            if (rangeStart != -239) {
                ranges.add(IntRange(rangeStart, lastIndex))
            }

            val delegateRanges = w.q_2.x(ranges)
            return ii.c_2(current, nodes, delegateRanges)
        }

        /**
         * Maps an HTTP status and body to a typed error, or returns null for statuses and codes it
         * does not recognise. A body that is blank, fails to parse or is not a JSON object leaves
         * json null. Every field lookup then yields null, and statuses that need a code fall
         * through. For example, 403 with {"code":"ACCOUNT_LOCKED","params":{"until":"x"}} gives
         * Suspended with until "x", because getFieldOrParam also searches params.
         */
        @JvmStatic
        fun parseApiError(statusCode: Int, body: String?): ApiErrorInfo? {
            var error: ApiErrorInfo? = null

            val json: q9.r_2? = if (body == null || body.isBlank()) {
                null
            } else {
                val element: q9.o_2? = runCatching { ApiErrorInfo.parse(body) }.getOrNull()
                element?.takeIf { it is q9.r_2 }?.p()
            }

            val code: String? = json?.v("code")?.let { asNonBlankString(it) }

            when (statusCode) {
                // A 401 always means AuthLost, even without a body or code.
                401 -> error = AuthLost(code)
                403 -> if (code != null && code.startsWith("ACCOUNT_", false)) {
                    error = Suspended(
                        SuspensionInfo(
                            code,
                            getFieldOrParam(json, "until")?.let { asNonBlankString(it) }
                        )
                    )
                }

                429 -> if (code == "CONNECTION_LIMIT_REACHED") {
                    error = ConnectionLimit(parseConnectionLimit(json))
                }

                // Unlike 429, a 409 with no code is also treated as a connection limit.
                409 -> if (code == null || code == "CONNECTION_LIMIT_REACHED") {
                    error = ConnectionLimit(parseConnectionLimit(json))
                }

                410 -> {
                    val reason = getFieldOrParam(json, "reason")?.let { asNonBlankString(it) }
                    // A retry_after_seconds value that is not numeric becomes null through asLong
                    // instead of failing.
                    val retryAfter = getFieldOrParam(json, "retry_after_seconds")?.let { asLong(it) }
                    val until = getFieldOrParam(json, "until")?.let { asNonBlankString(it) }
                    error = Revoked(RevokeInfo(reason, retryAfter, until))
                }
            }

            return error
        }

        /**
         * With pickPresent, present is first if the set contains it, otherwise second if it does,
         * otherwise null. The result is null when present is first and current is second.
         * Otherwise the result is current, or present when current is null. For example, set
         * {first} with current second gives null. Without pickPresent, the set goes to wd.p_2.A0,
         * first passed with current through wd.f0_2.x and wd.p_2.N0 when current is non-null.
         */
        @JvmStatic
        fun resolveEnumChoice(
            set: Set<*>,
            first: Enum<*>,
            second: Enum<*>,
            current: Enum<*>?,
            pickPresent: Boolean
        ): Any? {
            return if (pickPresent) {
                var present: Enum<*>? = null
                if (set.contains(first)) {
                    present = first
                } else if (set.contains(second)) {
                    present = second
                }

                if (present == first && current == second) {
                    null
                } else if (current == null) {
                    present
                } else {
                    current
                }
            } else {
                wd.p_2.A0(
                    (if (current != null) wd.p_2.N0(
                        wd.f0_2.x(
                            set,
                            current
                        )
                    ) else set) as Iterable<*>
                )
            }
        }

        /**
         * Steps must be positive. The sign follows the range's direction, and fromClosedRange
         * trims the last element to one the step reaches; for example, 1..10 with step 4 gives 1,
         * 5, 9.
         */
        @JvmStatic
        fun stepRange(range: IntRange, step: Int): IntProgression {
            var positive = false
            if (step > 0) {
                positive = true
            }
            if (!positive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            } else {
                val first = range.first
                val last = range.last
                val rangeStep = range.step
                val newStep: Int
                if (rangeStep > 0) {
                    newStep = step
                } else {
                    newStep = -step
                }

                return IntProgression.Companion.fromClosedRange(first, last, newStep)
            }
        }

        /**
         * An end of Int.MIN_VALUE would make end - 1 wrap to Int.MAX_VALUE, so it returns the
         * empty range instead. rangeUntil(0, 5) gives 0..4, and equal bounds give an empty range.
         */
        @JvmStatic
        fun rangeUntil(start: Int, end: Int): IntRange {
            return if (end <= Int.MIN_VALUE) {
                IntRange.EMPTY
            } else {
                IntRange(start, end - 1)
            }
        }

        @JvmStatic
        fun defaultScale(): m3.d_2 {
            return m3.d_2(1.0f, 1.0f)
        }

        /**
         * TV and CHANNEL items get landscape posters and all other types get portrait posters.
         * Series items use the given episode list, while other types get one Video whose id equals
         * the item id, matching defaultVideoId. Blank poster and background strings count as
         * missing, and the background and thumbnail fall back to the poster. A rating of 0 or
         * less, or no rating, is dropped.
         */
        @JvmStatic
        fun toMeta(item: CatalogItem, series: List<Video>): Meta {
            val type = item.type
            val posterUrl = item.poster
            val backgroundUrl = item.background
            val shape = if (type == ContentType.TV || type == ContentType.CHANNEL) {
                PosterShape.LANDSCAPE
            } else {
                PosterShape.POSTER
            }

            val videos = if (type == ContentType.SERIES) {
                series
            } else {
                listOf(
                    Video(
                        id = item.id,
                        title = item.name,
                        released = item.releaseInfo,
                        thumbnail = backgroundUrl?.takeIf { !it.isBlank() }
                            ?: posterUrl?.takeIf { !it.isBlank() },
                        overview = item.description,
                        available = true
                    )
                )
            }

            return Meta(
                id = item.id,
                type = type,
                typeApiValue = type.toApiString(),
                name = item.name,
                poster = posterUrl?.takeIf { !it.isBlank() },
                posterShape = shape,
                background = backgroundUrl?.takeIf { !it.isBlank() }
                    ?: posterUrl?.takeIf { !it.isBlank() },
                description = item.description,
                releaseInfo = item.releaseInfo,
                imdbRating = item.rating?.takeIf { it > 0f },
                genres = item.genres,
                behaviorHints = MetaBehaviorHints(
                    defaultVideoId = item.id
                ),
                videos = videos
            )
        }

        /**
         * Only q9.s_2 elements can yield a number; any exception from r() becomes null, so
         * malformed values read as absent.
         */
        @JvmStatic
        fun asLong(element: q9.o_2): Long? {
            return if (element is q9.s_2) {
                runCatching { element.r() }.getOrNull()
            } else {
                null
            }
        }

        /**
         * Blank strings and conversion failures both become null, so callers treat empty and
         * missing fields the same way.
         */
        @JvmStatic
        fun asNonBlankString(element: q9.o_2): String? {
            return if (element is q9.s_2) {
                val value: String? = runCatching { element.s() }.getOrNull()
                if (value == null || value.isBlank()) null else value
            } else {
                null
            }
        }

        /**
         * Returns at once if the lifecycle is already at least STARTED. Otherwise it suspends with
         * a j6.d_2 observer attached. The observer is stored before addObserver so the finally
         * block removes it whether the wait resumes, throws or is cancelled.
         */
        @JvmStatic
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            if (lifecycle.currentState >= Lifecycle.State.STARTED) {
                return
            }
            var observer: LifecycleObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startObserver = j6.d_2(continuation)
                    observer = startObserver
                    lifecycle.addObserver(startObserver)
                }
            } finally {
                observer?.let { lifecycle.removeObserver(it) }
            }
        }

        /**
         * Computes the open and close flags for a delimiter run, with left just before the run and
         * right just after it. Left-flanking needs a non-blank next character that is not
         * punctuation, or that follows a blank or punctuation character. Right-flanking mirrors
         * this for the previous character and also requires that character to differ from the one
         * tokens.w gives for left.n(0).b. Unless flankingOnly is set, a run that is both may open
         * only after punctuation and close only before punctuation.
         */
        @JvmStatic
        fun computeSpacingFlags(tokens: m9.r_2, left: ba.b_2, right: ba.b_2, flankingOnly: Boolean): Pair<Boolean, Boolean> {
            val leftFlanking = !isBlankChar(right, 1) && (!isPunctuationChar(right, 1) ||
                    isBlankChar(left, -1) || isPunctuationChar(left, -1))
            val rightFlanking = left.f(-1) != (left.h as m9.r_2).w(left.n(0).b) &&
                    !isBlankChar(left, -1) &&
                    (!isPunctuationChar(left, -1) || isBlankChar(right, 1) || isPunctuationChar(right, 1))
            val canOpen = if (flankingOnly) {
                leftFlanking
            } else if (leftFlanking) {
                if (rightFlanking) {
                    // Inline form of isPunctuationChar(left, -1).
                    val ch = left.f(-1)
                    "\$^`".contains(ch) || (1676673024 shr Character.getType(ch) and 1) != 0
                } else {
                    true
                }
            } else {
                false
            }
            val canClose = if (flankingOnly) {
                rightFlanking
            } else if (rightFlanking) {
                if (leftFlanking) {
                    // Inline form of isPunctuationChar(right, 1).
                    val ch = right.f(1)
                    "\$^`".contains(ch) || (1676673024 shr Character.getType(ch) and 1) != 0
                } else {
                    true
                }
            } else {
                false
            }
            return Pair(canOpen, canClose)
        }

        /**
         * Calls m3.j.a with the message when bits 32 to 39 of the value are all zero; any other
         * value passes silently.
         */
        @JvmStatic
        fun checkSpecified(value: Long) {
            if ((value and 0xff00000000L) == 0L) {
                m3.j.a("Cannot perform operation for Unspecified type.")
            }
        }

        @JvmStatic
        fun maxInt(a: Int, b: Int): Int {
            return if (a < b) b else a
        }

        /**
         * Rejects inverted bounds but allows min == max, which always returns min. A NaN value
         * fails both comparisons and is returned unchanged.
         */
        @JvmStatic
        fun coerceInDouble(value: Double, min: Double, max: Double): Double {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            } else {
                return if (value < min) min else if (value > max) max else value
            }
        }

        /**
         * Same rules as coerceInDouble; a NaN value passes through unchanged.
         */
        @JvmStatic
        fun coerceInFloat(value: Float, min: Float, max: Float): Float {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            } else {
                return if (value < min) min else if (value > max) max else value
            }
        }

        /**
         * coerceInInt(15, 0, 10) gives 10 and coerceInInt(-3, 0, 10) gives 0; inverted bounds
         * throw.
         */
        @JvmStatic
        fun coerceInInt(value: Int, min: Int, max: Int): Int {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            } else {
                return if (value < min) min else if (value > max) max else value
            }
        }

        /**
         * Same bounds rule as the other coerce helpers, for Long values.
         */
        @JvmStatic
        fun coerceInLong(value: Long, min: Long, max: Long): Long {
            if (min > max) {
                val message = "Cannot coerce value to an empty range: maximum $max is less than minimum $min."
                throw IllegalArgumentException(message)
            } else {
                return if (value < min) min else if (value > max) max else value
            }
        }

        /**
         * Reads the limit details from the top level or from params. Holders are read only when
         * "holders" is a q9.n_2 array. Non-object entries are skipped, a missing label becomes an
         * empty string, and a missing array gives an empty list. The active and allowed counts go
         * through toInt, which truncates values outside the Int range. can_stop is true only for a
         * q9.s_2 whose q().f is a Boolean, and false otherwise.
         */
        @JvmStatic
        fun parseConnectionLimit(json: q9.r_2?): ConnectionLimitInfo {
            val holdersElement: q9.o_2? = getFieldOrParam(json, "holders")
            val parsedHolders: List<ConnectionHolder>? = if (holdersElement == null) {
                null
            } else {
                val arrayElement = holdersElement.takeIf { it is q9.n_2 }
                if (arrayElement == null) {
                    null
                } else {
                    val array = arrayElement.o()
                    val list = ArrayList<ConnectionHolder>()

                    for (element in array.f as ArrayList<q9.o_2>) {
                        val holder: ConnectionHolder? = if (element is q9.r_2) {
                            val holderJson = element.p()
                            ConnectionHolder(
                                holderJson.v("lease_id")
                                    ?.let { asLong(it) },
                                holderJson.v("label")
                                    ?.let { asNonBlankString(it) } ?: "",
                                holderJson.v("platform")
                                    ?.let { asNonBlankString(it) },
                                holderJson.v("country")
                                    ?.let { asNonBlankString(it) },
                                holderJson.v("since")
                                    ?.let { asNonBlankString(it) }
                            )
                        } else {
                            null
                        }

                        if (holder != null) {
                            list.add(holder)
                        }
                    }

                    list
                }
            }

            return ConnectionLimitInfo(
                getFieldOrParam(json, "active")?.let { asLong(it) }?.toInt(),
                getFieldOrParam(json, "allowed")?.let { asLong(it) }?.toInt(),
                getFieldOrParam(json, "can_stop")?.let {
                    if (it is q9.s_2 && it.q().f is Boolean) it.f() else null
                } ?: false,
                parsedHolders ?: emptyList()
            )
        }

        /**
         * Collects the L() of each type through wd.b0_2.n. An empty result gives jg.n_2.b, and a
         * single element is returned as is. Two or more are combined into a jg.a_2 carrying the
         * message, then wrapped in jg.k_2.
         */
        @JvmStatic
        fun buildErrorScope(message: String, types: Collection<qg.w_2>): jg.o_2 {
            val list = types.map { it.L() }

            val scopes = wd.b0_2.n(list)

            val scope: jg.o_2 = when (scopes.f) {
                0 -> jg.n_2.b
                1 -> scopes.get(0) as jg.o_2
                else -> jg.a_2(message, (scopes as Collection<jg.o_2>).toTypedArray())
            }

            return if (scopes.f > 1) {
                jg.k_2(scope)
            } else {
                scope
            }
        }

        /**
         * Looks up content providers for the emoji-font action and takes the first one from a
         * system app. It reads that package's signatures as byte arrays and builds a z3.c_2
         * request with the provider's authority, package and fixed query. The result is null when
         * no such provider exists or the package cannot be found. Devices on API 28 and above use
         * q4.c_2 to read signatures, and older ones use b7.g_2.
         */
        @JvmStatic
        fun createEmojiFontConfig(context: Context): q4.r_2? {
            val signatureHelper: b7.g_2 = if (Build.VERSION.SDK_INT >= 28) q4.c_2(18) else b7.g_2(18)

            val packageManager = context.packageManager
            qe.h0_2.v(packageManager, "Package manager required to locate emoji font provider")

            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")

            val list = packageManager.queryIntentContentProviders(intent, 0)

            var info: ProviderInfo? = null
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val providerInfo = iterator.next().providerInfo
                if (providerInfo != null) {
                    val applicationInfo = providerInfo.applicationInfo
                    // Only a system app may supply the emoji font
                    if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                        info = providerInfo
                        break
                    }
                }
            }

            var request: z3.c_2? = null
            if (info != null) {
                try {
                    val authority = info.authority
                    val packageName = info.packageName
                    val signatures = signatureHelper.d(packageManager, packageName)

                    val certificates = ArrayList<ByteArray>()
                    for (index in signatures.indices) {
                        val signature = signatures[index]
                        certificates.add(signature.toByteArray())
                    }

                    request = z3.c_2(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        Collections.singletonList(certificates)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // A provider found by the query but missing at lookup time is logged and the
                    // method returns null.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    request = null
                }
            }

            return if (request != null) q4.r_2(q4.q_2(context, request)) else null
        }

        /**
         * Builds a component that provides o9.a_2 and has no dependencies; its factory captures
         * the scheme version and source. The sets are copied into new HashSets, so the locals stay
         * separate from the component.
         */
        @JvmStatic
        fun buildSessionComponent(schemeVersion: String, source: String): u8.b_2 {
            val libraryVersion = o9.a_2(schemeVersion, source)
            val set = HashSet<Any?>()
            val set1 = HashSet<Any?>()
            val set2 = HashSet<Any?>()
            set.add(u8.p_2.a(o9.a_2::class.java))
            val factory = androidx.media3.common.p_2(17, libraryVersion)
            return u8.b_2(null, HashSet(set), HashSet(set1), 0, 1, factory, set2)
        }

        /**
         * Hands the transform to dataStore.b and returns what that call returns.
         */
        @JvmStatic
        suspend fun executeRequest(
            dataStore: l4.f_2,
            transform: suspend (Any?) -> Any?
        ): Any? {
            return dataStore.b { transform(it) }
        }

        /**
         * Checks the top-level key first, then the same key inside a "params" object; a q9.q_2
         * value counts as absent at either level. For example,
         * {"until":q9.q_2,"params":{"until":"x"}} yields "x". Null json yields null.
         */
        @JvmStatic
        fun getFieldOrParam(json: q9.r_2?, key: String): q9.o_2? {
            if (json != null) {
                val value = json.v(key)
                if (value != null && value !is q9.q_2) return value

                val params: q9.o_2? = json.v("params")?.takeIf { it is q9.r_2 }
                if (params != null) {
                    val nested = params.p().v(key)
                    if (nested != null && nested !is q9.q_2) return nested
                }
            }
            return null
        }

        @JvmStatic
        fun buildContextComponent(
            schemeVersion: String,
            extractor: o9.d_2
        ): u8.b_2 {
            // With an empty interfaces array the loop adds nothing, so only o9.a_2 is provided.
            val interfaces = arrayOf<Class<*>>()
            val set = HashSet<Any?>()
            val set1 = HashSet<Any?>()
            val set2 = HashSet<Any?>()

            set.add(u8.p_2.a(o9.a_2::class.java))

            for (iface in interfaces) {
                se.c_2.i(iface, "Null interface")
                set.add(u8.p_2.a(iface))
            }

            // A component may not depend on something it provides; Context is checked against the
            // provided set before it is added as a dependency.
            val dependency = u8.h_2.a(Context::class.java)
            if (set.contains(dependency.a)) {
                throw IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.")
            }

            set1.add(dependency)
            val factory = androidx.media3.exoplayer.analytics.a_2(schemeVersion, extractor, 17)
            return u8.b_2(null, HashSet(set), HashSet(set1), 0, 1, factory, set2)
        }

        /**
         * Combines scope with EmptyCoroutineContext through hh.b0_2.A, starts an mh.c_2 with
         * DEFAULT start, itself as receiver and block, and returns its i.
         */
        @JvmStatic
        fun createPipeline(scope: hh.z_2, block: Function2<Any?, Any?, Any?>): mh.b_2 {
            val start = hh.a0_2.DEFAULT
            val context = hh.b0_2.A(scope, EmptyCoroutineContext)
            val coroutine = mh.c_2(context)
            coroutine.j0(start, coroutine, block)
            return coroutine.i
        }

        @JvmStatic
        fun annotationKClass(annotation: Annotation): KClass<*> {
            val annotationType = annotation.annotationType()
            return toKClass(annotationType)
        }

        /**
         * The cast succeeds for class references that implement ClassBasedDeclarationContainer and
         * throws ClassCastException for any other KClass.
         */
        @JvmStatic
        fun toJavaClass(kClass: KClass<*>): Class<*> {
            return (kClass as ClassBasedDeclarationContainer).jClass
        }

        /**
         * Maps primitive classes to their wrappers, with void mapping to Void; non-primitive
         * classes are returned as they are.
         */
        @JvmStatic
        fun toBoxedClass(kClass: KClass<*>): Class<*> {
            var type = (kClass as ClassBasedDeclarationContainer).jClass
            if (!type.isPrimitive) return type
            when (type.name) {
                "double" -> type = java.lang.Double::class.java
                "byte" -> type = java.lang.Byte::class.java
                "void" -> type = Void::class.java
                "long" -> type = java.lang.Long::class.java
                "char" -> type = Character::class.java
                "boolean" -> type = java.lang.Boolean::class.java
                "short" -> type = java.lang.Short::class.java
                "int" -> type = Integer::class.java
                "float" -> type = java.lang.Float::class.java
            }
            return type
        }

        /**
         * Reverse of toBoxedClass: primitives return as they are, wrapper classes map to their
         * primitive, and any other class gives null.
         */
        @JvmStatic
        fun toPrimitiveClass(kClass: KClass<*>): Class<*>? {
            val type = (kClass as ClassBasedDeclarationContainer).jClass
            if (type.isPrimitive) return type
            when (type.name) {
                "java.lang.Short" -> return java.lang.Short.TYPE
                "java.lang.Void" -> return java.lang.Void.TYPE
                "java.lang.Float" -> return java.lang.Float.TYPE
                "java.lang.Double" -> return java.lang.Double.TYPE
                "java.lang.Boolean" -> return java.lang.Boolean.TYPE
                "java.lang.Integer" -> return java.lang.Integer.TYPE
                "java.lang.Character" -> return java.lang.Character.TYPE
                "java.lang.Byte" -> return java.lang.Byte.TYPE
                "java.lang.Long" -> return java.lang.Long.TYPE
            }
            return null
        }

        /**
         * Only descriptors accepted by we.h_2.z are mapped through mapPlatformClass. For an h0_2
         * result, the name comes from jf.g_2.a keyed by gg.e_2.g of the jf.e_2.i_3 lookup. For an
         * o0_2 result, it comes from g0_2.i keyed by the signature from sf.d_2.v. Any missing step
         * yields null.
         */
        @JvmStatic
        fun getKotlinTypeName(descriptor: ze.s_2): String? {
            val overridden: ze.c_2? = if (we.h_2.z(descriptor)) {
                mapPlatformClass(descriptor)
            } else {
                null
            }

            if (overridden != null) {
                val original = gg.e_2.k(overridden)
                if (original is h0_2) {
                    we.h_2.z(original)
                    val special = gg.e_2.b(gg.e_2.k(original), jf.e_2.i_3)
                    if (special != null) {
                        val name = (jf.g_2.a as Map<*, *>)[gg.e_2.g(special)] as zf.f_2?
                        if (name != null) return name.b()
                    }
                } else if (original is o0_2) {
                    val signatures = g0_2.i
                    val signature = sf.d_2.v(original)
                    val name = if (signature == null) null else signatures[signature] as zf.f_2?
                    if (name != null) {
                        return name.b()
                    }
                }
            }

            return null
        }

        @JvmStatic
        fun toKClass(type: Class<*>): KClass<*> {
            return Reflection.getOrCreateKotlinClass(type)
        }
    }
}
