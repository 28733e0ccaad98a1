package com.selvemex.tv.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import com.selvemex.tv.IptvStack
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testsupport.composeRoot

/**
 * Drives the IPTV program as a viewer would under Robolectric: MainActivity on the real DI graph
 * and navigation, the main looper's clock advanced in steps (the splash delay, the link-code
 * polling) while the stand-in backend answers on its own threads, the screen read from the
 * composition's semantics tree.
 */
class IptvScreenDriver(private val stack: IptvStack) : AutoCloseable {
    init { testsupport.resumeComposeDispatch() }

    val activity: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The texts the composition shows, in tree order. */
    fun texts(): List<String> {
        val root = composeRoot(activity.get().window.decorView) ?: return emptyList()
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * Advances the main looper 100 ms at a time, laying the composition out (lazy lists and grids compose their
     * items then), until [done] holds on the shown texts.
     */
    fun <T : Any> waitFor(what: String, seconds: Long = 30, done: (List<String>) -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            composeRoot(activity.get().window.decorView)?.measureAndLayoutForTest()
            giveTextureViewsTheirSurface(activity.get().window.decorView)
            done(texts())?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("$what did not show; the screen shows ${texts()}")
    }

    /**
     * Clicks the clickable node whose merged texts or content description name [label], once one shows.
     */
    fun click(label: String) = waitFor("a clickable '$label'") { _ ->
        val root = composeRoot(activity.get().window.decorView) ?: return@waitFor null
        fun find(node: SemanticsNode): SemanticsNode? {
            val names = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            if (label in names && node.config.getOrNull(SemanticsActions.OnClick) != null) return node
            return node.children.firstNotNullOfOrNull(::find)
        }
        find(root.semanticsOwner.rootSemanticsNode)?.also { it.config[SemanticsActions.OnClick].action!!.invoke() }
    }

    /** Types [values] into the screen's text fields, in their order, once that many show. */
    fun type(vararg values: String) = waitFor("${values.size} text field(s)") { _ ->
        val root = composeRoot(activity.get().window.decorView) ?: return@waitFor null
        val fields = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (node.config.contains(SemanticsActions.SetText)) fields += node
            node.children.forEach(::walk)
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        fields.takeIf { it.size >= values.size }
            ?.also { values.forEachIndexed { i, value -> it[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) } }
    }

    /** The controller MainActivity remembers in the composition's slots. */
    fun navController(): NavHostController {
        val root = composeRoot(activity.get().window.decorView)!!
        val wrapped = root.view.getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
        val composition = wrapped.javaClass.getMethod("getOriginal").apply { isAccessible = true }.invoke(wrapped)
        val composer = composition.javaClass.getDeclaredField("composer").apply { isAccessible = true }.get(composition) as Composer
        fun find(data: CompositionData): NavHostController? = data.compositionGroups.firstNotNullOfOrNull { group ->
            group.data.firstOrNull { it is NavHostController } as NavHostController? ?: find(group)
        }
        return find(composer.compositionData)!!
    }

    /** The TV's link code as the activation screen shows it. */
    fun linkCode(): String = waitFor("the link code") { texts -> texts.firstOrNull { it.matches(Regex("\\d{6}")) } }

    /** Signs alice in as a viewer does (the operator panel approves the TV link screen's code) and waits for home; its texts. */
    fun signInAsAlice(): List<String> {
        approve(linkCode(), "alice", "alice-pass-1")
        return waitFor("home") { texts -> texts.takeIf { "El Faro del Norte" in it } }
    }

    /** What the operator panel does: approves [code] for the user whose credentials it sends. */
    fun approve(code: String, username: String, password: String) {
        val (status, _) = send("POST", "devices/activation/$code/approve", """{"username":"$username","password":"$password"}""")
        check(status == 200) { "approve answered $status" }
    }

    /** Draws the window into a PNG (needs Robolectric's native graphics). */
    fun screenshot(file: File) {
        val view = activity.get().window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Closes the activity and runs what closing posted (Compose's dispatcher stays scheduled otherwise). */
    override fun close() {
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Robolectric has no TextureView support: a laid-out TextureView (the mpv engine renders on one) never
     * gets the SurfaceTexture a device's render thread gives it when first drawn. Each one gets it here
     * once, and its listener hears of it, as on a device.
     */
    private fun giveTextureViewsTheirSurface(view: View) {
        if (view is TextureView && !view.isAvailable && view.width > 0) view.surfaceTextureListener?.let { listener ->
            val texture = SurfaceTexture(false)
            view.setSurfaceTexture(texture)
            listener.onSurfaceTextureAvailable(texture, view.width, view.height)
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { giveTextureViewsTheirSurface(view.getChildAt(it)) }
    }

    /** The merged semantics nodes of the dialog shown last (a window of its own), in tree order; none while no dialog shows. */
    fun dialogNodes(): List<SemanticsNode> {
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { composeRoot(it) } ?: return emptyList()
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::walk)
        return walk(root.semanticsOwner.rootSemanticsNode)
    }

    /** The texts of the dialog shown last. */
    fun dialogTexts(): List<String> = dialogNodes().flatMap { it.texts() }

    /** Clicks, in the dialog shown last, the clickable node whose texts read [label], once it shows. */
    fun clickInDialog(label: String) = waitFor("'$label' in a dialog") { _ ->
        dialogNodes().firstOrNull { label in it.texts() && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?.also { it.config[SemanticsActions.OnClick].action!!.invoke() }
    }

    /** Types [values] into the text fields of the dialog shown last, in their order, once that many show. */
    fun typeInDialog(vararg values: String) = waitFor("${values.size} text field(s) in a dialog") { _ ->
        dialogNodes().filter { it.config.contains(SemanticsActions.SetText) }.takeIf { it.size >= values.size }
            ?.also { values.forEachIndexed { i, value -> it[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) } }
    }

    /** What another client of the backend does: [method] [path] with the JSON [body] as [token]'s user; the status and body. */
    fun send(method: String, path: String, body: String, token: String? = null): Pair<Int, String> {
        val connection = URL("http://127.0.0.1:${stack.server.port}/api/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        val status = connection.responseCode
        val answer = (if (status < 400) connection.inputStream else connection.errorStream).use { it.readBytes().decodeToString() }
        connection.disconnect()
        return status to answer
    }

    /** [username]'s session token from a sign-in elsewhere, or null when the backend refuses [password]. */
    fun signInElsewhere(username: String, password: String): String? =
        send("POST", "auth/login", """{"username":"$username","password":"$password"}""")
            .takeIf { it.first == 200 }?.let { Regex("\"token\":\"([^\"]+)\"").find(it.second)!!.groupValues[1] }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
