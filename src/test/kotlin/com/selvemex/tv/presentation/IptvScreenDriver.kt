package com.selvemex.tv.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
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
import testsupport.composeRoot

/**
 * Drives the IPTV program as a viewer would under Robolectric: MainActivity on the real DI graph
 * and navigation, the main looper's clock advanced in steps (the splash delay, the link-code
 * polling) while the stand-in backend answers on its own threads, the screen read from the
 * composition's semantics tree.
 */
class IptvScreenDriver(private val stack: IptvStack) : AutoCloseable {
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
        val connection = URL("http://127.0.0.1:${stack.server.port}/api/devices/activation/$code/approve").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"username":"$username","password":"$password"}""".toByteArray()) }
        check(connection.responseCode == 200) { "approve answered ${connection.responseCode}" }
        connection.disconnect()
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
}
