/*
 * Shows full-screen house ads from a feed state object and collects small helpers for text,
 * handlers, native libraries, flag-based type lookup and semantics-tree scanning. showAdPlacement
 * observes the current placement, reports it as shown once per id, and hands full-screen
 * placements to showAdContent, which counts seconds to decide when skipping is allowed. Most other
 * functions are independent and keep no shared state. extractNativeLibrary touches the file
 * system, and createAsyncHandler may use reflection.
 */
package app.ads

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.alsario.tvv3.domain.model.AdFormat
import com.alsario.tvv3.domain.model.AdPlacement
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlinx.coroutines.delay
import feed.FeedState

object AdHelpers {

    @Composable
    fun showAdPlacement(modifier: Modifier = Modifier, feedState: FeedState = hiltViewModel()) {
        // Reading the state value here recomposes this function whenever the feed publishes a new
        // placement or null.
        val placement = feedState.currentPlacement.collectAsState().value

        // The Unit key runs loading once each time this composable enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) { feedState.loadPlacements() }

        // Keyed on the id, so a recomposition with the same placement does not report it twice; a
        // null placement changes the key but reports nothing.
        LaunchedEffect(placement?.id) {
            if (placement != null) {
                feedState.onPlacementShown(placement)
            }
        }

        // Only HOUSE_FULLSCREEN placements are drawn here; any other format or null shows nothing.
        if (placement != null && placement.format == AdFormat.HOUSE_FULLSCREEN) {
            showAdContent(
                placement = placement,
                modifier = modifier,
                onSkip = { feedState.dismissPlacement(placement) }
            )
        }
    }

    @Composable
    fun showAdContent(
        placement: AdPlacement,
        modifier: Modifier,
        onSkip: (AdPlacement) -> Unit,
    ) {
        // Keying the counter on the id resets it to zero when a different placement arrives.
        var seconds by remember(placement.id) { mutableIntStateOf(0) }

        // Example: skippable with skipAfterSeconds = 5 becomes skippable after the fifth tick; a
        // non-skippable placement never does, whatever the count.
        val canSkip = placement.skippable && seconds >= placement.skipAfterSeconds

        val focusRequester = remember(placement.id) { FocusRequester() }

        // Ticks roughly once a second until the dialog leaves composition or the id changes, which
        // cancels and restarts the loop.
        LaunchedEffect(placement.id) {
            while (true) {
                delay(1000)
                seconds++
            }
        }

        // Back press, outside taps and onDismissRequest are all ignored, so the dialog stays up
        // until the caller stops composing it, for example after onSkip.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            ),
        ) {
            AdContentLoading(
                modifier = modifier,
                canSkip = canSkip,
                onSkip = onSkip,
                focusRequester = focusRequester,
                placement = placement,
                seconds = seconds
            )
        }
    }

    /**
     * After calling b() on the builder's f, returns the builder itself when that object's n is
     * positive, otherwise the shared xd.g_2.g value.
     */
    fun finishSetBuilder(builder: xd.g_2): xd.g_2 {
        val backing = builder.f
        backing.b()
        if (backing.n > 0) {
            return builder
        }
        return xd.g_2.g
    }

    fun capitalizeAsciiOnly(text: String): String {
        // An empty string is returned unchanged, which keeps text[0] below from throwing.
        if (text.length == 0) {
            return text
        }
        val first = text[0]
        // Only ASCII a to z is changed, so "abc" becomes "Abc" while "émile" and "1abc" come back
        // unchanged.
        if (first in 'a'..'z') {
            return Character.toUpperCase(first).toString() + text.substring(1)
        }
        return text
    }

    fun createAsyncHandler(looper: Looper): Handler {
        // From API 28 the work goes to d0_2.c. Older releases go through the hidden three-argument
        // constructor, passing true as its boolean.
        if (Build.VERSION.SDK_INT >= 28) {
            return androidx.core.app.d0_2.c(looper)
        }
        try {
            return Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .newInstance(looper, null, true)
        } catch (e: IllegalAccessException) {
            // Reflection failures fall back to a plain Handler on the same looper, so callers
            // always get a usable handler.
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InvocationTargetException) {
            // Errors thrown inside the constructor are rethrown unwrapped when unchecked; a
            // checked cause is wrapped in a RuntimeException.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }

    /** Copies the "wg-go" native library for the first supported ABI found in the APKs to [destination]. */
    @Throws(IOException::class)
    fun extractNativeLibrary(context: Context, destination: File): Boolean {
        // A set avoids reading the same APK path twice; its iteration order is unspecified, so the
        // base and split APKs may be searched in any order.
        val sourceDirs = HashSet<String>()
        if (context.applicationInfo.sourceDir != null) {
            sourceDirs.add(context.applicationInfo.sourceDir)
        }
        if (context.applicationInfo.splitSourceDirs != null) {
            sourceDirs.addAll(Arrays.asList(*context.applicationInfo.splitSourceDirs))
        }
        // ABIs are the outer loop, so a more preferred ABI in any APK wins over a less preferred
        // one in the base APK.
        for (abi in Build.SUPPORTED_ABIS) {
            for (dir in sourceDirs) {
                // Each APK is closed by use, including on the early return below; a failure to
                // open one propagates as IOException.
                ZipFile(File(dir), ZipFile.OPEN_READ).use { zip ->
                    val libraryName = System.mapLibraryName("wg-go")
                    val separator = File.separatorChar
                    val entry: ZipEntry? = zip.getEntry("lib$separator$abi$separator$libraryName")
                    if (entry != null) {
                        destination.absolutePath
                        // The destination is truncated and overwritten. The copy uses a 32 KiB
                        // buffer until read returns -1.
                        FileOutputStream(destination).use { output ->
                            zip.getInputStream(entry).use { input: InputStream ->
                                val buffer = ByteArray(32768)
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read == -1) {
                                        break
                                    }
                                    output.write(buffer, 0, read)
                                }
                                // Syncing the descriptor makes sure the bytes are on disk before
                                // true is returned.
                                output.fd.sync()
                            }
                        }
                        return true
                    }
                }
            }
        }
        // Reached when no APK holds the library for any supported ABI; destination is left
        // untouched.
        return false
    }

    fun getElement(element: zd.f_2, key: zd.g_2): zd.f_2? {
        if (element.key == key) {
            return element
        }
        return null
    }

    fun layoutIdOf(measurable: n2.q0_2): Any? {
        // Returns null both when the parent data is not an n2.a0_2 and when its t is null.
        val parentData = measurable.I() as? n2.a0_2
        return parentData?.t
    }

    /**
     * The index is not checked, so an index outside the string throws IndexOutOfBoundsException.
     */
    fun isAsciiUpperCaseAt(index: Int, text: String): Boolean {
        val c = text[index]
        return c in 'A'..'Z'
    }

    fun minusKeyOf(element: zd.f_2, key: zd.g_2): zd.h_2 {
        // A matching key yields zd.i_2.f, otherwise the element itself.
        return if (element.key == key) zd.i_2.f else element
    }

    fun outerType(type: uf.q0_2, typeTable: cf.b0_2): uf.q0_2? {
        val flags = type.h
        // Bit 0x100 is checked first, so with flags 0x300 the inline r is returned and s is
        // ignored. With neither bit set the result is null.
        if ((flags and 0x100) == 256) {
            return type.r
        }
        if ((flags and 0x200) == 512) {
            return typeTable.a(type.s)
        }
        return null
    }

    fun plusContext(element: zd.f_2, context: zd.h_2): zd.h_2 {
        // Identity comparison with zd.i_2.f short-circuits to the element alone.
        if (context === zd.i_2.f) {
            return element
        }
        // The lambda drops the accumulator's element with next's key and joins next to the rest
        // (the library's plus, which keeps a ContinuationInterceptor last); a context the library
        // joins is handed back as a zd.h_2 that passes every call on to it.
        val sum = context.p<kotlin.coroutines.CoroutineContext>(element) { acc, next -> acc + next }
        return sum as? zd.h_2 ?: object : zd.h_2, kotlin.coroutines.CoroutineContext by sum {}
    }

    fun receiverType(function: uf.y_2, typeTable: cf.b0_2): uf.q0_2? {
        val flags = function.h
        // Bit 0x20 selects the inline o, bit 0x40 a lookup of p in the table; neither gives null.
        if ((flags and 0x20) == 32) {
            return function.o
        }
        if ((flags and 0x40) == 64) {
            return typeTable.a(function.p)
        }
        return null
    }

    fun returnType(function: uf.y_2, typeTable: cf.b0_2): uf.q0_2 {
        val flags = function.h
        // Unlike receiverType, a missing type is an error: with neither bit 8 nor bit 0x10 set,
        // this throws instead of returning null.
        if ((flags and 8) == 8) {
            return function.l
        }
        if ((flags and 0x10) != 16) {
            throw IllegalStateException("No returnType in ProtoBuf.Function")
        }
        return typeTable.a(function.m)
    }

    fun returnType(property: uf.g0_2, typeTable: cf.b0_2): uf.q0_2 {
        val flags = property.h
        // Same precedence as the function overload: inline l under bit 8 first, then a table
        // lookup of m under bit 0x10.
        if ((flags and 8) == 8) {
            return property.l
        }
        if ((flags and 0x10) != 16) {
            throw IllegalStateException("No returnType in ProtoBuf.Property")
        }
        return typeTable.a(property.m)
    }

    fun <T> singletonSetOf(element: T): Set<T> {
        // The returned set cannot be modified; add or remove throws UnsupportedOperationException.
        return Collections.singleton(element)
    }

    /** Subtracts [amount] from [value], clamping at zero; Int.MAX_VALUE stands for "unbounded" and is kept. */
    fun subtractKeepingInfinity(value: Int, amount: Int): Int {
        if (value == Int.MAX_VALUE) {
            return value
        }
        // Example: value 3 and amount 5 give -2, which is clamped to 0; value 7 and amount 2 give
        // 5.
        val result = value - amount
        return if (result < 0) 0 else result
    }

    fun toLowerCaseAsciiOnly(text: String): String {
        // Presized to the input length because the output always has the same number of chars.
        val builder = StringBuilder(text.length)
        val length = text.length
        for (i in 0 until length) {
            var c = text[i]
            // Only ASCII A to Z is lowered, independent of locale, so "ÄB" becomes "Äb".
            if (c in 'A'..'Z') {
                c = Character.toLowerCase(c)
            }
            builder.append(c)
        }
        return builder.toString()
    }

    fun parameterType(parameter: uf.y0_2, typeTable: cf.b0_2): uf.q0_2 {
        val flags = parameter.h
        if ((flags and 4) == 4) {
            return parameter.k
        }
        if ((flags and 8) != 8) {
            throw IllegalStateException("No type in ProtoBuf.ValueParameter")
        }
        return typeTable.a(parameter.l)
    }

    /**
     * Walks the semantics tree below [node] and reports every visible, vertically scrollable node
     * together with its nesting depth; children of a reported node are handled by the recursive call.
     */
    fun collectScrollableNodes(node: x2.q_2, depth: Int, onFound: (w2.g_2) -> Unit) {
        // Starts with room for 16 entries and is seeded with the children of node from i(false,
        // false).
        val stack = d1.d_2(arrayOfNulls<x2.q_2>(16))
        stack.e(stack.h, node.i(false, false))
        while (stack.h != 0) {
            val current = stack.l(stack.h - 1) as x2.q_2
            val hidden = x2.t_2.e(current)
            val config = current.d
            val properties = config.f
            // A skipped node's children are never added, so everything beneath a hidden node or
            // one carrying x2.u_2.i is skipped too.
            if (hidden || properties.c(x2.u_2.i)) {
                continue
            }
            // A semantics node without a coordinator aborts the whole walk with an exception
            // rather than being skipped.
            val coordinator = current.d()
                ?: throw lf.e_2.g("Expected semantics node to have a coordinator.")
            val bounds = hi.e_2.h0(n2.z_2.f(coordinator, true))
            // Nodes where a is not below c, or b is not below d, are dropped with their subtrees;
            // for example a = 10 and c = 10 is dropped.
            if (bounds.a >= bounds.c || bounds.b >= bounds.d) {
                continue
            }
            // A node counts only if it has both the scroll action and a vertical range whose b()
            // value is above zero. A range reporting 0 falls through to the child scan.
            val scrollAction = config.f.g(x2.l_2.e) as Function2<*, *, *>?
            val verticalRange = properties.g(x2.u_2.v) as x2.j?
            if (scrollAction != null && verticalRange != null &&
                (verticalRange.b.invoke() as Number).toFloat() > 0.0f
            ) {
                // Children of a reported node are walked by the recursive call at the deeper depth
                // instead of being added to this stack.
                val childDepth = depth + 1
                onFound(w2.g_2(current, childDepth, bounds, coordinator))
                collectScrollableNodes(current, childDepth, onFound)
                continue
            }
            stack.e(stack.h, current.i(false, false))
        }
    }
}
