/*
 * Maps an integer case id to one small deferred action on an untyped payload, so a single
 * function-object class can stand in for many different lambdas. Every call is one pass through
 * the switch in invoke: the payload is cast to the type that case expects, worked on, and either a
 * result is returned or Unit comes back. Cases range from clearing a job and invalidating its
 * node, to rebuilding HTTP clients and decoding GIF and SVG images into drawables. Nothing is
 * shared between calls beyond the two fields fixed at construction.
 */
package app.coil.fetch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.lifecycle.viewModelScope
import api.ApiService
import callbacks.DrawCallback
import calls.ResponseCall
import calls.ResponseConverter
import decode.ComponentFactory
import decode.DecodeInput
import decode.DrawResult
import decode.ForwardingSource
import dimensions.Constants
import dimensions.DimensionSource
import gif.AnimatedDrawable
import app.ui.UiHelpers
import app.content.Painter
import app.content.RowIdMapper
import imageutils.ImageUtils
import interpolation.MathHelper
import kotlinx.coroutines.launch
import math.MathUtils
import app.update.ApiClientHolder
import network.ServiceHolder
import nodes.RequestManager
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okio.buffer
import request.ComponentRegistry
import responses.ResponseState
import screens.InitialState
import screens.ScopeModel
import screentasks.ScreenTask
import size.SizeMode
import svg.SvgParser
import svgmodel.RenderState
import svgmodel.SvgLengthFactory
import svgmodel.SvgRenderer
import svgmodel.SvgStyle
import svgmodel.ViewBox
import tasks.ActiveTask
import tasks.TaskState
import transform.TransformState
import ui.DefaultKey
import ui.ViewRequest
import ui.ViewState
import units.SizeValue
import util.ListUtils
import java.util.Stack

/** Runs one small deferred task, chosen by [caseId], on [payload]. */
class TaskDispatcher(@JvmField val caseId: Int, @JvmField val payload: Any?) : () -> Any? {
    /**
     * A caseId outside 0 to 15 falls to the last branch, which treats the payload as a ScopeModel.
     * A payload of the wrong type for its case fails the cast with ClassCastException.
     */
    override fun invoke(): Any? {
        when (caseId) {
            // Copies the animatable's current value into the state, or 0L when the animatable or
            // its value is null.
            0 -> { val loadState = payload as LoadState; loadState.value = loadState.animatable?.valueState?.value ?: 0L }
            // The job is cleared before the node, layer and draw invalidations, so any redraw they
            // trigger sees no active job. Returns true.
            1 -> { val taskState = payload as TaskState; taskState.activeJob = null; RequestManager.invalidateNode(taskState); RequestManager.invalidateLayer(taskState); RequestManager.invalidateDraw(taskState); return true }
            // Does the same as case 1 for an ActiveTask: it clears the job, runs the three
            // invalidations and returns true.
            2 -> { val activeTask = payload as ActiveTask; activeTask.activeJob = null; RequestManager.invalidateNode(activeTask); RequestManager.invalidateLayer(activeTask); RequestManager.invalidateDraw(activeTask); return true }
            // Returns the Boolean payload unchanged.
            3 -> { val isBlured = payload as Boolean; return isBlured }
            // Looks up the config under DefaultKey.key and derives a ViewState from it. The state
            // is left null when no config is found.
            4 -> { val mainSettingsRequest = payload as ViewRequest; mainSettingsRequest.config = RequestManager.valueOf(mainSettingsRequest, DefaultKey.key); mainSettingsRequest.state = mainSettingsRequest.config?.let { ViewState(it.context, it.density, it.color, it.padding) } }
            5 -> { val painterState = payload as Painter; return painterState.registry.value as ComponentRegistry }
            // The held client is left as it is. newBuilder copies its settings, and the pinner is
            // swapped only on the copy.
            6 -> { val apiClientModel = payload as ApiClientHolder; return apiClientModel.httpClient.newBuilder().certificatePinner(CertificatePinner.DEFAULT).build() }
            // Each newBuilder gives an independent builder, so filtering its interceptor list with
            // RowIdMapper(4) changes only the new client. The returned ApiService is built on a
            // copy of the Retrofit instance.
            7 -> { val streData = payload as ServiceHolder; val retrofit = streData.retrofit; val okHttpClient = (retrofit.callFactory() as OkHttpClient).newBuilder().certificatePinner(CertificatePinner.DEFAULT).build(); val modifiedCert = okHttpClient.newBuilder(); ListUtils.filterInPlace(modifiedCert.interceptors(), RowIdMapper(4)); val client = modifiedCert.build(); return retrofit.newBuilder().client(client).build().create(ApiService::class.java) }
            8 -> { val componentFactory = payload as ComponentFactory; return componentFactory.create() }
            // On a decode failure, the source is closed with the error suppressed and the error is
            // rethrown. On success it is closed explicitly. An opaque movie with allowRgb565 set
            // uses RGB_565, and a hardware config is replaced by ARGB_8888. A null movie, or one
            // with zero width or height, throws IllegalStateException.
            9 -> { val decodeInput = payload as DecodeInput; val bufferedSourceState = ForwardingSource(decodeInput.imageSource.source()).buffer(); val imageData = try { Movie.decodeStream(bufferedSourceState.inputStream()) } catch (error: Throwable) { try { throw error } finally { UiHelpers.closeSuppressed(bufferedSourceState, error) } }; bufferedSourceState.close(); if (imageData != null && imageData.width() > 0 && imageData.height() > 0) { val configuration = if (imageData.isOpaque() && decodeInput.options.allowRgb565) Bitmap.Config.RGB_565 else if (ImageUtils.isHardware(decodeInput.options.config)) Bitmap.Config.ARGB_8888 else decodeInput.options.config; val parameterEntries = decodeInput.options.parameters.entries; return DrawResult(AnimatedDrawable(imageData, configuration, decodeInput.options.scale).apply { /* any value set for these keys fails its typed lookup */ if (parameterEntries["coil#repeat_count"] != null) throw ClassCastException(); repeatCount = -1; if (parameterEntries["coil#animation_start_callback"] != null) throw ClassCastException(); if (parameterEntries["coil#animation_end_callback"] != null) throw ClassCastException(); if (parameterEntries["coil#animated_transformation"] != null) throw ClassCastException(); transformation = null; transformState = TransformState.UNCHANGED; hasTransformation = false; invalidateSelf() }, false) } else { throw IllegalStateException("Failed to decode GIF.") } }
            // Size comes from the viewBox, or from the document size when there is no viewBox.
            // With the ORIGINAL size, a non-positive side becomes 512. Ordinal 0 keeps the larger
            // ratio and ordinal 1 the smaller. For example, a 100x50 document with a 200x200
            // target gives ratios of 2 and 4, so the bitmap is 400x200 or 200x100. When no viewBox
            // exists, one is set to the document size, and width and height become 100%, so the
            // content scales to the bitmap. Rendering starts from fresh state and stacks.
            10 -> { val svgData = payload as DecodeInput; val svgSource = svgData.imageSource.source(); val svg = try { SvgParser.parse(svgSource.inputStream()) } catch (error: Throwable) { try { throw error } finally { UiHelpers.closeSuppressed(svgSource, error) } }; svgSource.close(); val d = svg.document ?: throw IllegalArgumentException("SVG document is empty"); val rectSnapshot: RectF? = d.viewBox?.let { RectF(it.minX, it.minY, it.maxX(), it.maxY()) }; val docWidth: Float; val docHeight: Float; if (rectSnapshot != null) { docWidth = rectSnapshot.width(); docHeight = rectSnapshot.height() } else { if (svg.document == null) throw IllegalArgumentException("SVG document is empty"); docWidth = svg.documentSize().width; if (svg.document == null) throw IllegalArgumentException("SVG document is empty"); docHeight = svg.documentSize().height }; val scale = svgData.options.scale; val size = svgData.options.size; val dimensions = if (size == SizeMode.ORIGINAL) { Pair(if (docWidth > 0.0f) docWidth else 512.0f, if (docHeight > 0.0f) docHeight else 512.0f) } else { Pair(ImageUtils.toPx(size.width, scale), ImageUtils.toPx(size.height, scale)) }; val targetWidth: Float = dimensions.first; val targetHeight: Float = dimensions.second; val scaleWidth: Int; val scaleHeight: Int; if (docWidth > 0.0f && docHeight > 0.0f) { val widthRatio = targetWidth / docWidth; val heightRatio = targetHeight / docHeight; val scaleProps = when (svgData.options.scale.ordinal) { 0 -> Math.max(widthRatio, heightRatio); 1 -> Math.min(widthRatio, heightRatio); else -> throw NoWhenBranchMatchedException() }; scaleWidth = (scaleProps * docWidth).toInt(); scaleHeight = (scaleProps * docHeight).toInt() } else { scaleWidth = MathUtils.roundToInt(targetWidth); scaleHeight = MathUtils.roundToInt(targetHeight) }; if (rectSnapshot === null && docWidth > 0.0f && docHeight > 0.0f) { val snapshot = svg.document ?: throw IllegalArgumentException("SVG document is empty"); snapshot.viewBox = ViewBox(0.0f, 0.0f, docWidth, docHeight) }; val doc = svg.document ?: throw IllegalArgumentException("SVG document is empty"); doc.width = SvgLengthFactory.parseLength("100%"); val doc2 = svg.document ?: throw IllegalArgumentException("SVG document is empty"); doc2.height = SvgLengthFactory.parseLength("100%"); val bitmap = Bitmap.createBitmap(scaleWidth, scaleHeight, ImageUtils.toSoftware(svgData.options.config)); if (svgData.options.parameters.entries["coil#css"] != null) throw ClassCastException(); val canvas = Canvas(bitmap); val viewportRect = ViewBox(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat()); val renderer = SvgRenderer(); renderer.canvas = canvas; renderer.document = svg; val doc3 = svg.document; if (doc3 == null) { Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.") } else { val docViewBox = doc3.viewBox; val renderOptions = doc3.aspectRatio; renderer.state = RenderState(); renderer.stateStack = Stack(); renderer.updateStyle(renderer.state, SvgStyle.defaultStyle()); val rootState = renderer.state; rootState.viewBox = null; rootState.spacePreserve = false; renderer.stateStack.push(RenderState(rootState)); renderer.matrixStack = Stack(); renderer.groupStack = Stack(); val preserve = doc3.spacePreserve; if (preserve != null) { renderer.state.spacePreserve = preserve }; renderer.pushState(); val viewport = ViewBox(viewportRect); val docWidthLength = doc3.width; if (docWidthLength != null) { viewport.width = docWidthLength.resolve(renderer, viewport.width) }; val docHeightLength = doc3.height; if (docHeightLength != null) { viewport.height = docHeightLength.resolve(renderer, viewport.height) }; renderer.render(doc3, viewport, docViewBox, renderOptions); renderer.popState() }; val resources = svgData.options.context.resources; val drawable = BitmapDrawable(resources, bitmap); return DrawResult(drawable = drawable, isSampled = true) }
            // Converts the call's current response and casts the result to ResponseState.
            11 -> { val responseCall = payload as ResponseCall; return ResponseConverter.convert(responseCall.current()) as ResponseState }
            // Returns an iterator over the array payload.
            12 -> { val videoQualities = payload as Array<Any?>; return videoQualities.iterator() }
            // Returns an iterator over the iterable payload.
            13 -> { val component1 = payload as Iterable<*>; return component1.iterator() }
            // Runs only the draw invalidation, unlike cases 1 and 2, which also invalidate the
            // node and layer.
            14 -> { val callback = payload as DrawCallback; RequestManager.invalidateDraw(callback) }
            // Interpolates between Constants.minValue and Constants.maxValue by the source's
            // fraction. A fraction of 0 gives minValue, 1 gives maxValue and 0.5 gives their
            // midpoint.
            15 -> { val dimensionSource = payload as DimensionSource; val dimension = MathHelper.lerpFloat(Constants.minValue, Constants.maxValue, dimensionSource.fraction()); return SizeValue(dimension) }
            else -> { val standardScreenModel = payload as ScopeModel; val updateState = standardScreenModel.state; updateState.update(null, InitialState); standardScreenModel.viewModelScope.launch(block = ScreenTask(standardScreenModel, null)) }
        }
        // Cases that return no value of their own reach this line and yield Unit.
        return Unit
    }
}
