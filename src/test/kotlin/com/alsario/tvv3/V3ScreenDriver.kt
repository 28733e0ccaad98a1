package com.alsario.tvv3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import testsupport.composeRoot
import testsupport.composeTexts

/**
 * Drives the v3 program as a viewer would under Robolectric: its MainActivity on the program's own
 * DI graph (AlsaRioApplication) and navigation, the main looper's clock advanced in steps while the
 * stand-in backend answers on its own threads, the screen read from the composition's semantics
 * tree.
 */
class V3ScreenDriver : AutoCloseable {
    val activity: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The texts the composition shows, in tree order (none before the first frame). */
    fun texts(): List<String> = runCatching { composeTexts(activity.get()) }.getOrDefault(emptyList())

    /**
     * Advances the main looper 100 ms at a time until [done] holds on the shown texts. Robolectric
     * draws no frames, and Compose measures what changed when the view draws: each step measures
     * and lays out the composition as a frame would (as Compose's own test rule does).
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

    /** Draws the window into a PNG (needs Robolectric's native graphics). */
    fun screenshot(file: File) {
        val view = activity.get().window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The route table's controller, as MainContentScreen remembers it in the composition's slots. */
    fun navController(): NavHostController {
        val wrapped = composeRoot(activity.get().window.decorView)!!.view.getTag(androidx.compose.ui.R.id.wrapped_composition_tag)
        val composition = wrapped.javaClass.getMethod("getOriginal").apply { isAccessible = true }.invoke(wrapped)
        val composer = composition.javaClass.getDeclaredField("composer").apply { isAccessible = true }.get(composition) as Composer
        fun find(data: CompositionData): NavHostController? = data.compositionGroups.firstNotNullOfOrNull { group ->
            group.data.firstOrNull { it is NavHostController } as NavHostController? ?: find(group)
        }
        return find(composer.compositionData)!!
    }

    /**
     * The nodes of the merged semantics tree (or, with [unmerged], of the unmerged one) that [match] takes, in tree order (a
     * button carries its label, a card its poster's description), in the activity's window or, with [inDialog], the dialog's.
     */
    private fun nodes(unmerged: Boolean = false, inDialog: Boolean = false, match: (SemanticsNode) -> Boolean): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOfNotNull(node.takeIf(match)) + node.children.flatMap(::all)
        val root = if (inDialog) dialogWindow()?.let(::composeRoot) ?: return emptyList() else composeRoot(activity.get().window.decorView)!!
        val owner = root.semanticsOwner
        return all(if (unmerged) owner.unmergedRootSemanticsNode else owner.rootSemanticsNode)
    }

    private fun SemanticsNode.clickable() = config.getOrNull(SemanticsActions.OnClick) != null

    /**
     * Clicks the clickable node that shows [text] (with [inDialog], in the dialog shown last; with [unmerged], the first in
     * the unmerged tree, where a row's own text stands apart from a chip above that shows the same name).
     */
    fun click(text: String, inDialog: Boolean = false, unmerged: Boolean = false) {
        nodes(unmerged = unmerged, inDialog = inDialog) { it.clickable() && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            .first().config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Types [text] into the screen's (with [inDialog], the dialog's) [nth] (from 0) text field (its set-text action, as a
     * keyboard's input ends), once one shows.
     */
    fun type(text: String, nth: Int = 0, inDialog: Boolean = false) {
        waitFor("a text field", 60) { _ ->
            nodes(unmerged = true, inDialog = inDialog) { SemanticsActions.SetText in it.config }.getOrNull(nth)
                ?.also { it.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)) }
        }
    }

    /** Clicks the [nth] (from 0, in tree order) clickable node that [description] describes. */
    fun clickDescribed(description: String, nth: Int = 0) {
        nodes { it.clickable() && it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true }[nth]
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Presses [keyCode] on the remote: a key down and up to the activity, as the window's input stage hands them on. That
     * stage also gives the window its default focus when an arrow no view takes finds nothing focused (how a TV's first
     * D-pad press reaches the screen); Robolectric skips it, so it is done here. Then frames run one at a time, each laid
     * out as a device's traversal does: Robolectric otherwise runs a scroll into view frame after frame unlaid and unending.
     */
    fun pressKey(keyCode: Int) {
        val decor = activity.get().window.decorView
        val taken = activity.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
        if (!taken && keyCode in KeyEvent.KEYCODE_DPAD_UP..KeyEvent.KEYCODE_DPAD_RIGHT && decor.findFocus() == null) decor.restoreDefaultFocus()
        activity.get().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, keyCode))
        val paused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        try {
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
                composeRoot(decor)?.measureAndLayoutForTest()
            }
        } finally {
            ShadowChoreographer.setPaused(paused)
        }
    }

    /** The description of the focused node (a card carries its poster's description), null when none. */
    fun focusedDescription(): String? = nodes { it.config.getOrNull(SemanticsProperties.Focused) == true }
        .firstOrNull()?.config?.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()

    /** The text of the focused node (a button or a row shows its label), null when none. */
    fun focusedText(): String? = nodes { it.config.getOrNull(SemanticsProperties.Focused) == true }
        .firstOrNull()?.config?.getOrNull(SemanticsProperties.Text)?.joinToString()

    override fun close() {
        activity.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The window of the dialog shown last (a Compose Dialog's among them), laid out; null while none shows. */
    private fun dialogWindow(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        ?.also { composeRoot(it)?.measureAndLayoutForTest() }

    /** The texts of the dialog shown last, in tree order (none while no dialog shows). */
    fun dialogTexts(): List<String> = dialogWindow()?.let { runCatching { composeTexts(it) }.getOrNull() }.orEmpty()

    /**
     * Opens the dropdown of the chip that shows [chip] and picks its item [item]. The menu is a popup, its own window
     * beside the activity's; its open and close animations run frame by frame, as [pressKey] runs frames (an unpaused
     * Choreographer runs them unending).
     */
    fun pick(chip: String, item: String) {
        click(chip)
        frames()
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        all(composeRoot(windows().last())!!.semanticsOwner.rootSemanticsNode)
            .first { it.clickable() && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == item } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    /** The windows' root views, the activity's first, then its popups. */
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        .let { it.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(it) as List<*> }.map { it as View }

    /** Runs 40 frames one at a time, each window laid out after each. */
    private fun frames() {
        val paused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        try {
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
                windows().forEach { composeRoot(it)?.measureAndLayoutForTest() }
            }
        } finally {
            ShadowChoreographer.setPaused(paused)
        }
    }

    /**
     * Lets [seconds] pass as a viewer's pause does, on the main looper's clock and on the wall clock together (a composition's
     * effects delay on the latter), 100 ms at a time.
     */
    fun pause(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }
}
