/*
 * Runs many small one-argument callbacks through a single class, DispatchLambda, which stores a
 * kind number and one captured target. invoke switches on kind, casts target and the argument to
 * the types that branch expects, and runs that branch's logic. The branches cover several areas:
 * profile colors, package sessions and queries, regex replacement groups, edge-fade gradients,
 * border drawing with cached paths and bitmaps, scroll deltas, collection and map text, annotation
 * listeners, download progress and active-state lookups. Branches share no state except what lives
 * on their own target. A few write back to it, such as the scroll remainder and the cached border
 * bitmap.
 */
package app.profile2

import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable

import androidx.compose.ui.platform.AndroidCompositionLocalsRef as AndroidCompositionLocals_androidKt
import androidx.media3.exoplayer.offline.Download

import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.alsario.AlsaRioPackageDto

import app.home.ActiveStateUpdate
import app.home.MetaKeys

import java.util.UUID

import app.player2.ContinuationTask
import app.player2.SwitchLambda

import app.settings2.AccountModel
import app.settings2.ErrorResult
import app.settings2.QueryViewModel
import app.settings2.SuspendTask

import app.stream2.ActionHandler
import app.stream2.TextAction

import org.json.JSONObject

import p2.b2_2

import app.account.AvatarRepository

import app.catalog3.EdgeFade

import app.coil.fetch.f2_2

import ui.u1_2

import app.ads.DownloadDataCodec
import app.ads.e2_2
import app.ads.l1_2
import app.ads.y1_2

import app.downloads.DownloadMonitor

import w1.a

/**
 * One-argument callback whose branch is picked by kind and whose data is target. A kind paired
 * with a target of another type fails with ClassCastException at the first cast in invoke. Kinds 0
 * to 28 have their own branches, and every other value falls to the final else branch.
 */
class DispatchLambda(
    val kind: Int,
    val target: Any?
) : ke.k_2 {

    /**
     * Takes the target first and the kind last. The middle argument is accepted but never stored,
     * so only kind and target reach invoke.
     */
    constructor(target: Any?, other: Any?, kind: Int) : this(kind, target)

    /**
     * Fixes kind to 12, the regex replacement-group branch, keeping only the regex argument as
     * target. The v argument is not stored.
     */
    constructor(v: qb.v_2, regex: bh.h_2) : this(12, regex)

    /**
     * Fixes kind to 15, the edge-fade gradient branch, with the scroll state as target.
     */
    constructor(scrollState: y1_2) : this(15, scrollState) {
        val fadeSize = EdgeFade.EDGE_FADE_SIZE
    }

    /**
     * Dispatches on kind and returns that branch's result. Most branches return Unit. Kinds 2, 9
     * and 19 and the default branch return Booleans, kinds 0, 12, 13, 25 and 26 return text, and
     * the rest return values built from their target.
     */
    override fun invoke(arg: Any?): Any? {
        // Used only by kind 19, which carries the match flag from the earlier result into the new
        // one.
        var matched = false
        when (kind) {
            0 -> {
                // A null profile id gives null at once, without reading profilesState. Any other
                // id is looked up in the current profile list, so the color follows whatever list
                // profilesState holds at call time.
                val viewModel = target as ProfilePinViewModel
                val profileId = arg as String?
                val color: String? = if (profileId == null) {
                    null
                } else {
                    val repository = viewModel.profileManager
                    val profiles = viewModel.profiles.value
                    AvatarRepository.findColorById(profileId, profiles)
                }
                return color
            }
            1 -> {
                val focusManager = target as u1.l_2
                val scope = arg as i0.s0_2
                (focusManager as u1.o_2).h(6, true)
                return Unit
            }
            2 -> {
                val callback = (target as m1.c_2).h
                // Falls back to true when h is null, and also when b itself yields null.
                return callback?.b(arg) ?: true
            }
            3 -> {
                val drawable = target as Drawable
                val scope = arg as y1.d_2
                val canvas = scope.i0().g()
                // scope.c() returns one Long holding two floats as raw 32-bit patterns: the high
                // half becomes the right bound and the low half the bottom bound, each truncated
                // to Int. For example, halves of 120.6f and 48.9f give bounds 0,0,120,48.
                drawable.setBounds(0, 0, java.lang.Float.intBitsToFloat((scope.c() shr 32).toInt()).toInt(), java.lang.Float.intBitsToFloat((scope.c() and 0xffffffffL).toInt()).toInt())
                drawable.draw(w1.d_2.a(canvas))
                return Unit
            }
            4 -> {
                val observer = target as n1.u_2
                // All reads and writes of scopeMap happen under the lock on observer.g, so the
                // lazy creation below runs at most once per cleared c. The !! casts throw if i or
                // b is null when this runs.
                synchronized(observer.g) {
                    val scopeMap = observer.i!!
                    val currentScope = scopeMap.b!!
                    val token = scopeMap.d
                    var recorded = scopeMap.c
                    // Creates the recorded set only on first use. The new value is stored in c and
                    // registered with f under the current scope, so later calls for the same scope
                    // reuse it instead of replacing it.
                    if (recorded == null) {
                        recorded = p.b0_2()
                        scopeMap.c = recorded
                        scopeMap.f.m(currentScope, recorded)
                    }
                    scopeMap.b(arg, token, currentScope, recorded)
                }
                return Unit
            }
            5 -> {
                val viewModel = target as QueryViewModel
                val query = arg as String
                // Starts work only while isBusy is false, so a query that arrives during a running
                // request is dropped, not queued.
                if (!viewModel.filter.value.isBusy) {
                    // The task is handed to hh.b0_2.z together with the view model's own scope, so
                    // its lifetime is tied to that view model.
                    hh.b0_2.z(androidx.lifecycle.o0_2.h(viewModel), null, null, ContinuationTask(13, viewModel, query, null), 3)
                }
                return Unit
            }
            6 -> {
                val model = target as AccountModel
                val dto = arg as AlsaRioPackageDto
                val state = model.state.value
                // Only an ErrorResult state (a failed purchase) can supply a session to reuse. Any other state type
                // leaves result null.
                var result: ErrorResult? = if (state is ErrorResult) state else null
                var sessionId: String? = null
                // Keeps the old session only when the open package has the same id as the one
                // being opened. Opening package "a" again reuses its session id, while switching
                // to "b" drops it.
                if (result != null) {
                    if (result.pkg.id != dto.id) result = null
                    sessionId = result?.idempotencyKey
                }
                // A new random UUID is made whenever no matching session was found, so every
                // package switch starts a fresh session.
                if (sessionId == null) sessionId = UUID.randomUUID().toString()
                model.requestPackage(dto, sessionId)
                return Unit
            }
            7 -> {
                val node = target as o0.c_2
                val menu = arg as k0.a_2
                node.v.invoke(menu, p2.l_2.h(node, AndroidCompositionLocals_androidKt.b))
                return Unit
            }
            8 -> {
                val menu = target as k0.a_2
                val action = arg as ke.k_2
                action.invoke(menu)
                return Unit
            }
            9 -> {
                val visitor = target as DispatchLambda
                val node = arg as b2_2
                // Any node other than o0.a_2 throws at once with the message below, before the
                // visitor sees anything.
                if (node !is o0.a_2) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                // Passes the node's t value to the visitor, then returns true to the caller after
                // each accepted node.
                visitor.invoke(node.t)
                return true
            }
            10 -> {
                val handler = target as ActionHandler
                val text = arg as String
                handler.onAction(TextAction(text))
                return Unit
            }
            11 -> {
                val owner = target as p0.c_2
                return d.b_2(9, owner)
            }
            12 -> {
                // Resolves a group reference of a replacement string to the matched text
                val regex = target as bh.h_2
                val reference = arg as bh.h_2
                var result = ""
                // Capture groups 1 to 3 of the reference match are read as an escape marker, a
                // plain group name and a braced group name. Only one of the two name forms is
                // expected to be non-empty.
                val escaped = (reference.a() as bh.f_2).get(1) as String
                val groupName = (reference.a() as bh.f_2).get(2) as String
                val bracedName = (reference.a() as bh.f_2).get(3) as String
                val name = if (groupName.isEmpty()) bracedName else groupName
                // A non-empty escape group makes the reference a literal dollar sign, skipping all
                // group lookup.
                if (escaped.isEmpty()) {
                    var index = 0
                    // Scans the name for its first non-digit character. Finding one means the
                    // reference is by name, and running off the end means the name is all digits
                    // and is treated as a group number. For example, "year" stops at index 0,
                    // while "12" ends with index 2.
                    while (index < name.length) {
                        if (Character.isDigit(name[index])) {
                            index++
                        } else {
                            // A Throwable from the named lookup is passed to sb.f_2.h, and
                            // whatever that returns becomes value. A value of type vd.l_2 is then
                            // treated as null, which leaves result as the empty string.
                            val value: Any? = try {
                                val groups = regex.c
                                val group = de.b_2.a.j0((groups.g as bh.h_2).a_3, name)
                                group?.a
                            } catch (e: Throwable) {
                                sb.f_2.h(e)
                            }
                            result = ((if (value is vd.l_2) null else value) as String?) ?: result
                            break
                        }
                    }
                    // Reached for all-digit names, including an empty one. A parsed number counts
                    // only if it is below regex.c.size, so "3" against groups 0 to 2 gives no text
                    // and result stays empty.
                    if (index == name.length) {
                        val number = bh.s_2.t0(name)
                        val groupIndex = number?.toInt()
                        val validIndex = if (groupIndex != null && groupIndex < regex.c.size) groupIndex else null
                        val value = if (validIndex != null) regex.c.f(validIndex)?.a else null
                        result = value ?: result
                    }
                    return result
                } else {
                    return "$"
                }
            }
            13 -> {
                val json = target as JSONObject
                val key = arg as String
                val text = json.optString(key)
                return bh.l_2.i1(text).toString()
            }
            14 -> {
                val handler = target as r0.t_2
                val value = arg as f3.g_2
                handler.a(value)
                return Unit
            }
            15 -> {
                val fadeSize = EdgeFade.EDGE_FADE_SIZE
                val scrollState = target as y1_2
                val scope = arg as p2.h0_2
                scope.b()
                // The fade fraction is e0(fadeSize) divided by the height held in the low half of
                // scope.f.c(), passed through j with bounds 0 and 0.5. For example, 24 over 240
                // gives 0.1.
                val fraction = i.c_2.j(scope.e0(fadeSize) / java.lang.Float.intBitsToFloat((scope.f.c() and 0xffffffffL).toInt()), 0f, 0.5f)
                val startOffset = 0f
                // Each end stop gets color k only when its own scroll-state check is true, and
                // otherwise gets the same color b as the middle. This lets each edge fade on its
                // own.
                val startColor = if (scrollState.b()) w1.v_2.k else w1.v_2.b
                val startColorValue = w1.v_2(startColor)
                val startStop = vd.j(startOffset, startColorValue)
                // The two inner stops sit at fraction and 1 - fraction. A fraction of 0.1 gives
                // stops at 0, 0.1, 0.9 and 1, so only the outer tenth at each end blends toward
                // the edge colors.
                val fadeEndOffset = fraction
                val solid = w1.v_2.b
                val solidValue = w1.v_2(solid)
                val fadeEndStop = vd.j(fadeEndOffset, solidValue)
                val fadeStartOffset = 1f - fraction
                val solidValue2 = w1.v_2(solid)
                val fadeStartStop = vd.j(fadeStartOffset, solidValue2)
                val endOffset = 1f
                val endColor = if (scrollState.d()) w1.v_2.k else solid
                val endColorValue = w1.v_2(endColor)
                val stops = arrayOfNulls<vd.j>(4)
                stops[0] = startStop
                stops[1] = fadeEndStop
                stops[2] = fadeStartStop
                stops[3] = vd.j(endOffset, endColorValue)
                // Hands the four-stop array, with the two 0f arguments and flag 14, to b7.g_2.k,
                // then passes the result to y1.d_2.y0 to draw over the scope.
                y1.d_2.y0(scope, b7.g_2.k(stops, 0f, 0f, 14), 0L, 0L, 0f, null, 62)
                return Unit
            }
            16 -> {
                val job = target as rh.c_2
                job.g(null)
                return Unit
            }
            17 -> {
                val gestureHandler = target as cg.a_2
                val change = arg as j2.v_2
                val position = change.c
                val state = gestureHandler.d as t0.r0_2
                var handled = false
                // All three checks must pass: k() true, a non-empty g list in n().a, and a
                // non-null result from d?.d(). If any fails, the change is left untouched.
                if (state.k() && state.n().a.g.isNotEmpty() && state.d?.d() != null) {
                    gestureHandler.g(state.n(), position, false, t0.v_2.d)
                    handled = true
                }
                // change.a() is called only after the handler has taken the position, so unhandled
                // changes stay available to other handlers.
                if (handled) change.a()
                return Unit
            }
            18 -> {
                // Draws a border for the outline, caching the border path and bitmap between draws
                val border = target as u.s_2
                val cacheScope = arg as t1.d_2
                val width = border.w
                // Draws nothing useful unless the scaled width is non-negative and v1.d_2.c of the
                // size is positive. Otherwise the fallback at the end of this branch is used.
                val drawResult: f2_2 = if (cacheScope.a() * width >= 0.0f && v1.d_2.c(cacheScope.f.c()) > 0.0f) {
                    // When m3.f_2.c matches the width to 0, the stroke is 1 pixel. Otherwise it is
                    // the scaled width rounded up, so a() 2.0 and width 1.5 give ceil(3.0) = 3.
                    val strokePx = if (m3.f_2.c(border.w, 0.0f)) 1.0f
                    else Math.ceil((cacheScope.a() * border.w).toDouble()).toFloat()
                    // Caps the stroke at half of c(size), rounded up, so with c(size) = 40 the cap
                    // is 20 and a stroke of 3 stays 3.
                    val strokeWidth = Math.min(strokePx, Math.ceil((v1.d_2.c(cacheScope.f.c()) / 2f).toDouble()).toFloat())
                    val halfStroke = strokeWidth / 2f
                    // Packs halfStroke into both 32-bit halves as raw float bits, giving an offset
                    // of (1.5, 1.5) for a 3-pixel stroke.
                    val topLeft = (java.lang.Float.floatToRawIntBits(halfStroke).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(halfStroke).toLong() and 0xffffffffL)
                    // The inset size is the full size minus one whole stroke on each axis, so 100
                    // by 40 with stroke 3 becomes 97 by 37. That keeps a stroke centered on the
                    // inset rectangle inside the bounds.
                    val insetWidth = java.lang.Float.intBitsToFloat((cacheScope.f.c() shr 32).toInt()) - strokeWidth
                    val insetHeight = java.lang.Float.intBitsToFloat((cacheScope.f.c() and 0xffffffffL).toInt()) - strokeWidth
                    val insetSize = (java.lang.Float.floatToRawIntBits(insetWidth).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(insetHeight).toLong() and 0xffffffffL)
                    val doubleStroke = strokeWidth * 2f
                    // With doubleStroke 6 against c(size) 40 this is false. It turns true only
                    // when two strokes exceed c(size), and then the shape is filled, not stroked.
                    val fillArea = doubleStroke > v1.d_2.c(cacheScope.f.c())
                    // The outline comes from border.y using the current size, layout direction and
                    // the cache scope as density. One of three outline types is expected, and any
                    // other type throws below.
                    val outline = border.y.a(cacheScope.f.c(), cacheScope.f.getLayoutDirection(), cacheScope)
                    if (outline is w1.i0_2) {
                        val brush = border.x
                        val path = outline.f

                        // A filled path skips all caching and draws the outline directly with the
                        // brush.
                        if (fillArea) {
                            cacheScope.d(u.r_2(outline, brush, 0))
                        } else {
                            var bitmapConfig = 0
                            var colorFilter: w1.n_2? = null
                            // A non-null brush switches the bitmap config to 1 and adds a tinted
                            // color filter built from brush.a with mode 5. A null brush keeps
                            // config 0 and no filter.
                            if (brush != null) {
                                val tint = w1.v_2.c(brush.a, 1.0f)
                                colorFilter = w1.n_2(tint, 5)
                                bitmapConfig = 1
                            }
                            val bounds = path.c()
                            val top = bounds.b
                            val left = bounds.a
                            // The cache object on border is created once and reused, so the path,
                            // bitmap, canvas and draw scope persist across draws of the same
                            // border.
                            if (border.v == null) border.v = u.o_2()
                            val cache = border.v!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = w1.m_2.a()
                                cache.d = borderPath
                            }
                            // e() is called on the reused path before it is rebuilt, so each draw
                            // starts from an empty path and does not add to the previous outline.
                            borderPath.e()
                            val rectLeft = bounds.a
                            val rectBottom = bounds.d
                            val rectRight = bounds.c
                            val rectTop = bounds.b
                            // A NaN edge in the bounds makes w1.m_2.b report the message below
                            // before the rectangle is added.
                            if (java.lang.Float.isNaN(rectLeft) || java.lang.Float.isNaN(rectTop) || java.lang.Float.isNaN(rectRight) || java.lang.Float.isNaN(rectBottom)) {
                                w1.m_2.b("Invalid rectangle, make sure no value is NaN")
                            }
                            if (borderPath.b == null) {
                                borderPath.b = RectF()
                            }
                            val rect = borderPath.b!!
                            rect.set(rectLeft, rectTop, rectRight, rectBottom)
                            val androidPath = borderPath.a
                            val pathRect = borderPath.b!!
                            // Adds the path's bounding rectangle counterclockwise, then merges it
                            // with the outline through d using op 0. The result is used later as a
                            // second layer drawn over the stroke.
                            androidPath.addRect(pathRect, Path.Direction.CCW)
                            borderPath.d(borderPath, path, 0)
                            val bitmapRef = kotlin.jvm.internal.w_2(0)
                            // Bitmap dimensions are the bounds rounded up, packed width-high and
                            // height-low. Left 2.3 and right 50.1 give ceil(47.8) = 48 pixels
                            // wide.
                            val bitmapWidth = Math.ceil((bounds.c - left).toDouble()).toFloat().toInt()
                            val bitmapSize = (bitmapWidth.toLong() shl 32) or (Math.ceil((bounds.d - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                            val drawCache = border.v!!
                            var bitmap = drawCache.a
                            var canvas = drawCache.b
                            val currentConfig = bitmap?.let { w1.e0_2(w1.h_2.d(it.a.config!!)) }
                            val compatible: Int
                            // A cached bitmap whose config value is 0 always counts as compatible.
                            // Any other cached config counts only when it equals bitmapConfig, and
                            // having no bitmap counts as incompatible.
                            if (currentConfig == null || currentConfig.a != 0) {
                                val otherConfig = bitmap?.let { w1.e0_2(w1.h_2.d(it.a.config!!)) }
                                compatible = if (otherConfig == null || bitmapConfig != otherConfig.a) 0 else 1
                            } else {
                                compatible = 1
                            }
                            // The bitmap and canvas are allocated again when either is missing,
                            // when the draw size is wider or taller than the cached bitmap, or
                            // when the config is incompatible. Otherwise the cached pair is
                            // reused.
                            if (bitmap == null || canvas == null ||
                                java.lang.Float.intBitsToFloat((cacheScope.f.c() shr 32).toInt()) > bitmap!!.a.width ||
                                java.lang.Float.intBitsToFloat((cacheScope.f.c() and 0xffffffffL).toInt()) > bitmap!!.a.height ||
                                compatible == 0
                            ) {
                                val newBitmap = w1.c0_2.g((bitmapSize shr 32).toInt(), (bitmapSize and 0xffffffffL).toInt(), bitmapConfig)
                                bitmap = newBitmap
                                drawCache.a = newBitmap
                                val newCanvas = w1.c0_2.a(newBitmap)
                                canvas = newCanvas
                                drawCache.b = newCanvas
                            }
                            // The offscreen draw scope is also created once per cache and reused.
                            var drawScope = drawCache.c
                            if (drawScope == null) {
                                drawScope = y1.b_2()
                                drawCache.c = drawScope
                            }
                            val drawContext = drawScope.g
                            val drawParams = drawScope.f
                            val drawSize = i.a_2.I(bitmapSize)
                            val layoutDirection = cacheScope.f.getLayoutDirection()
                            // Saves the scope's density, direction, canvas and size before
                            // pointing it at the offscreen bitmap, so the restore after drawing
                            // leaves the shared scope as it was.
                            val savedDensity = drawParams.a
                            val savedLayoutDirection = drawParams.b
                            val savedCanvas = drawParams.c
                            val savedSize = drawParams.d
                            drawParams.a = cacheScope
                            drawParams.b = layoutDirection
                            drawParams.c = canvas
                            drawParams.d = drawSize
                            // The canvas calls f() here and n() after drawing, and the area is
                            // first cleared with color b across the whole bitmap size.
                            canvas!!.f()
                            y1.d_2.r(drawScope, w1.v_2.b, 0L, drawSize, 0f, null, 58)
                            // Shifts drawing by minus the bounds origin so the path's bounding box
                            // starts at the bitmap's top-left corner. The finally block shifts
                            // back even if a draw throws.
                            val translateX = -left
                            val translateY = -top
                            (drawContext.b as f2_2).Y(translateX, translateY)
                            try {
                                // Strokes the outline at twice the stroke width. Half of that
                                // stroke lies outside the path, and the second layer drawn below
                                // covers that outer half.
                                val stroke = y1.h_2(doubleStroke, 0f, 0, 0, null, 30)
                                y1.d_2.N(drawScope, outline.f, brush, 0f, stroke, 52)
                                val drawWidth = java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt())
                                // Each scale factor is (size + 1) / size, so a 48-pixel-wide
                                // bitmap scales by 49/48 ≈ 1.021 around the center pivot and the
                                // second layer reaches one pixel past the edge.
                                val scaleX = (1f + drawWidth) / java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt())
                                val scaleY = (java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt()) + 1f) /
                                        java.lang.Float.intBitsToFloat((drawScope.c() and 0xffffffffL).toInt())
                                val pivot = drawScope.s0()
                                val savedContextSize = drawContext.h()
                                // Saves the transform before scaling. The finally block restores
                                // it together with the saved context size, so the scale never
                                // carries over into later drawing.
                                drawContext.g().f()
                                try {
                                    (drawContext.b as f2_2).X(scaleX, scaleY, pivot)
                                    y1.d_2.N(drawScope, borderPath, brush, 0f, null, 28)
                                } finally {
                                    drawContext.g().n()
                                    drawContext.r(savedContextSize)
                                }
                            } finally {
                                (drawContext.b as f2_2).Y(-translateX, -translateY)
                            }
                            canvas.n()
                            // Puts back the scope's original density, layout direction, canvas and
                            // size.
                            drawParams.a = savedDensity
                            drawParams.b = savedLayoutDirection
                            drawParams.c = savedCanvas
                            drawParams.d = savedSize
                            val finalBitmap = bitmap
                            // The finished bitmap gets prepareToDraw and is then placed in the
                            // shared reference read by the draw block. Only that block, with the
                            // bounds, size and optional filter, goes to cacheScope.d.
                            finalBitmap!!.a.prepareToDraw()
                            bitmapRef.f = finalBitmap
                            val drawBlock = a3.o_2(bounds, bitmapRef, bitmapSize, colorFilter)
                            cacheScope.d(drawBlock)
                        }
                    } else if (outline is w1.k0_2) {
                        val brush = border.x
                        val roundRect = outline.f
                        // When se.b_2.D accepts the rounded rectangle, it is drawn directly using
                        // only the e corner radius and the precomputed offset, inset size and
                        // stroke, without building a path.
                        if (se.b_2.D(roundRect)) {
                            val cornerRadius = roundRect.e
                            val stroke = y1.h_2(strokeWidth, 0f, 0, 0, null, 30)
                            cacheScope.d(u.q_2(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, insetSize, stroke))
                        } else {
                            // For other rounded rectangles, the path is built on the cached border
                            // object so it is reused between draws.
                            if (border.v == null) border.v = u.o_2()
                            val cache = border.v!!
                            var borderPath = cache.d
                            if (borderPath == null) {
                                borderPath = w1.m_2.a()
                                cache.d = borderPath
                            }
                            borderPath.e()
                            w1.j.b(borderPath, roundRect)
                            // Unless the area is filled, an inner rounded rectangle is inset by
                            // strokeWidth and merged with the outer one through d using op 0. Each
                            // corner radius is first passed through u.m_2.w with strokeWidth.
                            if (!fillArea) {
                                val innerPath = w1.m_2.a()
                                // The inner rectangle spans from (strokeWidth, strokeWidth) to b()
                                // minus strokeWidth and a() minus strokeWidth. A 100-by-40
                                // rectangle with stroke 3 gives a right edge of 97 and a bottom
                                // edge of 37.
                                val innerRight = roundRect.b() - strokeWidth
                                val innerBottom = roundRect.a() - strokeWidth
                                val topLeftRadius = u.m_2.w(roundRect.e, strokeWidth)
                                val topRightRadius = u.m_2.w(roundRect.f, strokeWidth)
                                val bottomLeftRadius = u.m_2.w(roundRect.h, strokeWidth)
                                val bottomRightRadius = u.m_2.w(roundRect.g, strokeWidth)
                                w1.j.b(innerPath, v1.c_2(strokeWidth, strokeWidth, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius))
                                borderPath.d(borderPath, innerPath, 0)
                            }
                            cacheScope.d(SwitchLambda(borderPath, brush, 29))
                        }
                    } else {
                        // Only the w1.j0_2 outline type remains valid here. Anything else throws
                        // ag.k0_2.
                        if (outline !is w1.j0_2) throw ag.k0_2()
                        val brush = border.x
                        // A filled area is drawn from offset 0 at the full size with style
                        // y1.g_2.a. A stroked area uses the half-stroke offset and inset size, for
                        // example (1.5, 1.5) and 97 by 37.
                        val offset = if (fillArea) 0L else topLeft
                        val size = if (fillArea) cacheScope.f.c() else insetSize
                        val style: y1.e_2 = if (fillArea) y1.g_2.a else y1.h_2(strokeWidth, 0f, 0, 0, null, 30)
                        cacheScope.d(u.p_2(brush, offset, size, style))
                    }
                } else {
                    // Used when the scaled width is negative or c(size) is not positive.
                    cacheScope.d(tb.k_2(24))
                }
                // Every path through this branch assigns drawResult from the value cacheScope.d
                // returns.
                return drawResult
            }
            19 -> {
                val result = target as kotlin.jvm.internal.s_2
                val node = arg as b2_2
                // The flag only ever turns on: once result.f is true, later nodes no longer need
                // to be l1_2 and nothing is read from them.
                if (result.f) {
                    matched = true
                } else {
                    val container = node as l1_2
                    if (container.t) matched = true
                }
                result.f = matched
                // Returns true while nothing has matched and false from the first match on, and
                // the same flag is stored back into result.
                return !matched
            }
            20 -> {
                val node = target as u.d0_2
                val offset = arg as v1.a_2
                if (node.A) node.B.invoke()
                return Unit
            }
            21 -> {
                val scrollState = target as u1_2
                val delta = arg as Float
                val value = scrollState.a
                // Adds the leftover fraction from earlier calls to the current value plus delta,
                // then passes the sum to j with bounds 0 and e.e(). For example, value 10, delta
                // 2.7 and leftover 0.4 give 13.1.
                val absolute = value.e() + delta + scrollState.f
                val clamped = i.c_2.j(absolute, 0f, scrollState.e.e().toFloat())
                val notClamped = if (absolute == clamped) 1 else 0
                val consumed = clamped - value.e()
                // Only a whole number of pixels is applied. With 13.1 and current value 10,
                // consumed is 3.1, the value moves by 3 and 0.1 is kept in f for the next call.
                val rounded = Math.round(consumed)
                value.g(value.e() + rounded)
                scrollState.f = consumed - rounded
                // Reports the full delta when j left the sum unchanged, and otherwise the amount
                // actually consumed. For example, if j gives 12 from 13.1, it reports 2 instead of
                // 2.7.
                return if (notClamped != 0) delta else consumed
            }
            22 -> {
                val action = target as i0.z0_2
                action.invoke()
                return Unit
            }
            23 -> {
                val logic = target as e2_2
                val offset = arg as v1.a_2
                // Passes logic.k, the offset's a value and logic.j to logic.c, and wraps the
                // result in a new v1.a_2.
                val result = logic.c(logic.k, offset.a, logic.j)
                return v1.a_2(result)
            }
            24 -> {
                val source = target as w5.e_2
                source.p = true
                return Unit
            }
            25 -> {
                // An identity check against the target stops a collection that contains itself
                // from formatting itself again.
                return if (arg === target) "(this Collection)" else arg.toString()
            }
            26 -> {
                val map = target as wd.g_2
                val entry = arg as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Formats the entry as key=value, printing "(this Map)" for a key or value that is
                // the map itself. For example, key "a" with value "b" gives "a=b".
                val keyed = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyed.append(if (value === map) "(this Map)" else value.toString()).toString()
            }
            27 -> {
                val listener = target as a3.p0_2
                var range = arg as a3.e_2
                val annotation = range.a
                // An a3.m_2 annotation with no b gets the listener set in b, keeping its text and
                // callback, and the copied range is returned at once.
                if (annotation is a3.m_2) {
                    if (annotation.b == null) {
                        val text = annotation.a
                        val callback = annotation.c
                        return a3.e_2.a(range, a3.m_2(text, listener, callback), 0, 14)
                    }
                }
                // The same listener fill applies to a3.l_2 annotations. Ranges whose annotation
                // already has a b, or that are of another type, are returned unchanged.
                if (annotation is a3.l_2 && annotation.b == null) {
                    val text = annotation.a
                    val callback = annotation.c
                    range = a3.e_2.a(range, a3.l_2(text, listener, callback), 0, 14)
                }
                return range
            }
            28 -> {
                val monitor = target as DownloadMonitor
                val download = arg as Download
                val id = download.request.id
                // Position comes from the request's data decoded by DownloadDataCodec, and it is
                // null when decoding gives null.
                val metadata = DownloadDataCodec.decode(download.request.data)
                val position = metadata?.position
                // The download id and position go to a SuspendTask that is passed to hh.b0_2.z
                // with the monitor's own scope.
                hh.b0_2.z(monitor.scope, null, null, SuspendTask(monitor, id, position, 26), 3)
                return Unit
            }
            else -> {
                val update = target as ActiveStateUpdate
                val preview = arg as MetaPreview
                // Used for every kind outside 0 to 28. A preview whose key is missing from
                // activeStates, or maps to false, gives false.
                return update.activeStates[MetaKeys.keyOf(preview.id, preview.apiType)] == true
            }
        }
    }
}
