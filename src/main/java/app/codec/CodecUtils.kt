/*
 * Bundles small helpers that let generated UI code make one call instead of several. The theme and
 * string readers open a group on one Composer with `startGroup(i)`, read a value through a second
 * Composer, and close the group with `endGroup(z)` before returning. The node writers store values
 * under fixed `ComposeNodeKeys` setters in the order their arguments list them. The rest hold no
 * state: they concatenate strings, combine hash codes with wrapping `Int` arithmetic, build a
 * `PathBuilder` at a point, or create a value and remember it in a Composer.
 */
package app.codec

import app.color.ColorValue
import app.color.PaintSpec
import app.descriptor.SetterDescriptor
import app.di2.AppDependencyGraph
import app.di2.SwitchingProvider
import app.inject.ScopedProvider
import app.inject.ScopedProviders
import app.lambda.ColumnBuilder
import app.lambda.PaddingModifiers
import app.layout.BoxMeasurePolicy
import app.modifier.ModifierCompanion
import app.modifier.Modifier2
import app.nodes.ComposeNodeKeys
import app.nodes.NodeClearer
import app.nodes.NodeSetter
import app.path.PathBuilder
import app.slots.ComposeApplier
import app.slots.Composer
import app.slots.MutableState
import app.slots.ProvidableCompositionLocal
import app.slots.applyNodeClearer
import app.slots.setNodeInt
import app.slots.setNodeValue
import app.state.BooleanStateEvent
import app.state.read
import app.subtitle.SubtitleSource
import app.theme.ThemeColors2
import app.theme.getFormattedQuantityString
import app.timing.TimerSource
import app.timing.getTimer
import app.timing.reset
import app.timing.setTime
import app.ui.dispatch.TextStyle
import app.units.DpSize
import app.units.UnitScope
import app.units.roundToPixels
import kotlin.jvm.internal.n_2
import kotlin.jvm.internal.y_2

object CodecUtils {
    /**
     * Stores the measure policy in `u` and the applier in `u1`, then returns `i` unchanged so the
     * call can sit inside an expression that needs that `Int`.
     */
    fun writeTwoSlots(u: Composer, r0: BoxMeasurePolicy, u1: Composer, s1: ComposeApplier, i: Int): Int {
        setNodeValue(u, r0, ComposeNodeKeys.measurePolicySetter)
        setNodeValue(u1, s1, ComposeNodeKeys.applierSetter)
        return i
    }
    fun wrapFlowAsPublisher(f: AppDependencyGraph, i: Int): ScopedProvider {
        return ScopedProviders.scoped(SwitchingProvider(f, i))
    }
    fun appendLong(l: Long, s: String, builder: StringBuilder) {
        builder.append(ColorValue.asText(l))
        builder.append(s)
    }
    /**
     * The `startGroup`/`endGroup` calls must stay paired around the read, or the group stays open.
     * The other `readLongAfterSeek` variants and `readStringAfterSeek` use the same bracket and
     * differ only in the value read inside it.
     */
    @JvmStatic fun readLongAfterSeek(u: Composer, i: Int, u1: Composer, z: Boolean): Long {
        u.startGroup(i)
        val e1 = ThemeColors2.getTextPrimary(u1 as b1.u_2)
        u.endGroup(z)
        return e1
    }
    fun copyValueToState(g: BooleanStateEvent, d1: androidx.compose.runtime.MutableState<Any?>) {
        d1.value = g.read()
    }
    /**
     * Rounds `f` through the unit scope, remembers the rounded `Int` in `u`, and returns the same
     * value.
     */
    fun writeScaledFloat(c: UnitScope, f: Float, u: Composer): Int {
        val integer = c.roundToPixels(f)
        u.rememberValue(integer)
        return integer
    }
    /**
     * Adds before multiplying, with `Int` overflow wrapping silently. For example, "a" hashes to
     * 97, so `i = 1` and `i1 = 31` give (97 + 1) * 31 = 3038.
     */
    fun hashCombineString(i: Int, i1: Int, s: String): Int {
        return (s.hashCode() + i) * i1
    }
    fun readLongAfterSeekSigned(u: Composer, i: Int, u1: Composer, z: Boolean): Long {
        u.startGroup(i)
        val j = ThemeColors2.getTextSecondary(u1 as b1.u_2)
        u.endGroup(z)
        return j
    }
    fun readStringAfterSeek(u: Composer, i: Int, i1: Int, u1: Composer, z: Boolean): String {
        u.startGroup(i)
        val s = getFormattedQuantityString(i1, u1)
        u.endGroup(z)
        return s
    }
    fun readLongAfterSeekFixed(u: Composer, i: Int, u1: Composer, z: Boolean): Long {
        u.startGroup(i)
        val f = ThemeColors2.getRating(u1 as b1.u_2)
        u.endGroup(z)
        return f
    }
    fun readLongAfterSeekVarint(u: Composer, i: Int, u1: Composer, z: Boolean): Long {
        u.startGroup(i)
        val b = ThemeColors2.getOnSecondary(u1 as b1.u_2)
        u.endGroup(z)
        return b
    }
    fun newVector2(f: Float, f1: Float): PathBuilder {
        val g = PathBuilder(0.toByte(), 0)
        g.moveTo(f, f1)
        return g
    }
    fun hashCombineObject(i: Int, i1: Int, r0: TextStyle): Int {
        return (r0.hashCode() + i) * i1
    }
    fun createMethodHandle(
        s: String,
        s1: String,
        factory: y_2,
    ): SetterDescriptor {
        return factory.e(n_2(s, s1))
    }
    fun concatTwo(s: String, s1: String): String {
        return StringBuilder(s).append(s1).toString()
    }
    fun concatThree(s: String, s1: String, s2: String): String {
        return s + s1 + s2
    }
    fun concatFour(s: String, s1: String, s2: String, s3: String): String {
        return StringBuilder(s).append(s1).append(s2).append(s3).toString()
    }
    /**
     * Closes a canvas transform block: the canvas saved before it is restored and the draw
     * context gets back the size it had.
     */
    fun endTransform(drawContext: n6.b_2, previousSize: Long) {
        drawContext.g().k()
        drawContext.i(previousSize)
    }
    /**
     * The timer is reset first, so the new time is stored only after the reset.
     */
    fun resetAndSetLong(b: TimerSource, l: Long) {
        b.getTimer().reset()
        b.setTime(l)
    }
    /**
     * The padded column is emitted into `u` before the string is read from `u1`, so the emit
     * always comes first.
     */
    fun readStringWithApply(o: ModifierCompanion, f: Float, u: Composer, i: Int, u1: Composer): String {
        ColumnBuilder.emit(u, PaddingModifiers.withPadding(o, f))
        return getFormattedQuantityString(i, u1)
    }
    /**
     * The int is written before the clearer is applied.
     */
    @JvmStatic fun writeIntAndFlags(i: Int, u: Composer, e: NodeSetter, u1: Composer, d: NodeClearer) {
        setNodeInt(u, i, e)
        applyNodeClearer(u1, d)
    }
    fun newClassCastException(o: Any): ClassCastException {
        return ClassCastException()
    }
    /**
     * Writes in a fixed order: key hash, then clear, then modifier. A null `integer` is passed to
     * `setNodeInt` as it is.
     */
    fun writeBoxedWithFlags(u: Composer, integer: Int?, u1: Composer, u3: Composer, r: Modifier2) {
        setNodeInt(u, integer, ComposeNodeKeys.keyHashSetter)
        applyNodeClearer(u1, ComposeNodeKeys.nodeClearer)
        setNodeValue(u3, r, ComposeNodeKeys.modifierSetter)
    }
    /**
     * Emits the padding, then reads `g3` from the same composer `u`.
     */
    fun applyAndGet(o: ModifierCompanion, f: Float, u: Composer, g3: ProvidableCompositionLocal<*>): Any? {
        ColumnBuilder.emit(u, PaddingModifiers.withPadding(o, f))
        return u.consume(g3)
    }
    fun appendFloat(f: Float, builder: StringBuilder, s: String) {
        builder.append(DpSize.asText(f))
        builder.append(s)
    }
    /**
     * For example, (1 + 2) * 3 = 9. The sum wraps on overflow before the multiply.
     */
    fun hashCombineInt(i: Int, i1: Int, i2: Int): Int {
        return (i + i1) * i2
    }
    /**
     * Creates a new `SubtitleSource` on every call and registers it with `u.rememberValue` before
     * returning it.
     */
    fun newKeyValueHolder(u: Composer): SubtitleSource {
        val k = SubtitleSource()
        u.rememberValue(k)
        return k
    }
    /**
     * Returns the builder's full contents, including any text already in it, not only the appended
     * part.
     */
    fun appendClassName(factory: y_2, c: Class<*>, builder: StringBuilder): String {
        builder.append(factory.b(c))
        return builder.toString()
    }
    fun hashCombineWith(r0: PaintSpec, i: Int, i1: Int): Int {
        return (r0.hashCode() + i) * i1
    }
}
