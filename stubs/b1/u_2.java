/*
 * Stands in for androidx.compose.runtime.Composer (the runtime's composer, GapComposer/LinkComposer
 * in Compose 1.13) under its shortened name, with the shortened members the compiled code calls.
 * A thin wrapper: every call goes to the real composer it wraps. It is a Java class because
 * Composer is a Kotlin sealed interface whose class file names no permitted subclasses, so this
 * class implements it and the real runtime and the project can hand it on as a Composer.
 * It is also the project's descriptive app.slots.Composer / SlotComposer / UiComposer /
 * ComposerImpl / u_2 (the superclasses and interface it extends). The fields the compiled code
 * reads straight from the composer (S/inserting, T/compoundKeyHash/...) are refreshed after each
 * call that can move the composer. of() wraps the runtime's composer where the runtime hands it
 * to project code: composable lambdas (j1.e_2) and restart blocks (endRestartGroup, u()).
 * startRestartGroup returns this wrapper (the runtime's composer returns itself), so a real
 * composable called with it keeps using it and its restart block gets it again.
 */
package b1;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CancellationHandle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class u_2 extends app.slots.ComposerImpl {
    /** The real composer. */
    public final Composer composer;

    private u_2(Composer composer) {
        this.composer = composer;
        sync();
    }

    /** The shortened composer for a composer the runtime hands over (itself when it already is one). */
    public static u_2 of(Composer composer) {
        return composer instanceof u_2 ? (u_2) composer : new u_2(composer);
    }

    private void sync() {
        S = inserting = composer.getInserting();
        T = compoundKeyHash = compoundKey = keyHash = compositeKeyHash = currentCompositeKeyHash = composer.getCompositeKeyHashCode();
    }

    // ---- shortened members ----
    @Override public boolean c(float v) { return composer.changed(v); }
    @Override public boolean d(int v) { return composer.changed(v); }
    @Override public boolean e(long v) { return composer.changed(v); }
    @Override public boolean f(Object v) { return composer.changed(v); }
    @Override public boolean g(boolean v) { return composer.changed(v); }
    @Override public boolean h(Object v) { return composer.changedInstance(v); }
    @Override public Object consume(Object local) { return j(local); }
    @Override public boolean shouldRun(int parametersChanged, boolean flags) { return U(parametersChanged, flags); }
    /** consume(local); local may be a stand-in (b1.g3_2, b1.g0_2, app.slots.ProvidableCompositionLocal) holding the library's local. */
    @Override public Object j(Object local) {
        return composer.consume(app.slots.ProvidableCompositionLocal.real(local));
    }
    @Override public void k(Function0<?> factory) { composer.createNode(factory); sync(); }
    @Override public s1_2 l() { return new s1_2(composer.getCurrentCompositionLocalMap()); }
    /** Ends the current group: a node when isNode, else a replace group. */
    @Override public void p(boolean isNode) {
        if (isNode) composer.endNode(); else composer.endReplaceGroup();
        sync();
    }
    /** rememberedValue(), with Composer.Empty given as the stand-in marker b1.o_2.a. */
    @Override public Object R() { return empty(composer.rememberedValue()); }
    @Override public void o0(Object v) { composer.updateRememberedValue(v); }
    /** The next slot's value (read for a changed(...) check). */
    @Override public Object J() { return empty(composer.rememberedValue()); }

    private static Object empty(Object v) {
        return v == Composer.Companion.getEmpty() ? o_2.a : v;
    }
    /** Stores v in the slot just read by J. */
    @Override public void p0(Object v) { composer.updateRememberedValue(v); }
    @Override public boolean U(int parametersChanged, boolean flags) {
        // shouldExecute(parametersChanged = flags test, flags = low bit)
        boolean r = composer.shouldExecute(flags, parametersChanged);
        sync();
        return r;
    }
    @Override public void X() { composer.skipToGroupEnd(); sync(); }
    @Override public void d0(int key) { composer.startReplaceGroup(key); sync(); }
    @Override public void h0() { composer.startReusableNode(); sync(); }
    @Override public void r0() { composer.useNode(); sync(); }

    // ---- descriptive names (app.slots.Composer) ----
    @Override public void startGroup(int key) { d0(key); }
    @Override public void endGroup(boolean isNode) { p(isNode); }
    @Override public void end(boolean isNode) { p(isNode); }
    @Override public s1_2 currentLocalMap() { return l(); }

    // ---- androidx.compose.runtime.Composer, handed on ----
    @Override public Applier<?> getApplier() { return composer.getApplier(); }
    @Override public boolean getInserting() { return composer.getInserting(); }
    @Override public boolean getSkipping() { return composer.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return composer.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return composer.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return composer.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return composer.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return composer.getCompositeKeyHashCode(); }
    @Override public void startReplaceableGroup(int key) { composer.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { composer.endReplaceableGroup(); sync(); }
    @Override public void startReplaceGroup(int key) { composer.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { composer.endReplaceGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { composer.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { composer.endMovableGroup(); sync(); }
    @Override public void startDefaults() { composer.startDefaults(); sync(); }
    @Override public void endDefaults() { composer.endDefaults(); sync(); }
    // The runtime's composer returns itself here; this one returns itself too, so the group is
    // ended through it and its restart block gets it (see endRestartGroup).
    @Override public Composer startRestartGroup(int key) { composer.startRestartGroup(key); sync(); return this; }
    /** The block given to updateScope is called with the runtime's composer wrapped by of(). */
    /** The block set on the returned scope is called with the runtime's composer wrapped by of(). */
    @Override public app.slots.ScopeUpdateScope endRestartGroup() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        sync();
        return scope == null ? null : new app.slots.ScopeUpdateScope(scope);
    }

    /** startRestartGroup */
    @Override public Composer f0(int key) { return startRestartGroup(key); }

    /** endRestartGroup (the scope's d takes the restart block) */
    @Override public app.slots.ScopeUpdateScope u() { return endRestartGroup(); }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { composer.insertMovableContent(value, parameter); sync(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { composer.insertMovableContentReferences(references); sync(); }
    @Override public void sourceInformation(String sourceInformation) { composer.sourceInformation(sourceInformation); }
    @Override public void sourceInformationMarkerStart(int key, String sourceInformation) { composer.sourceInformationMarkerStart(key, sourceInformation); }
    @Override public void sourceInformationMarkerEnd() { composer.sourceInformationMarkerEnd(); }
    @Override public void skipToGroupEnd() { composer.skipToGroupEnd(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { composer.deactivateToEndGroup(changed); sync(); }
    @Override public void skipCurrentGroup() { composer.skipCurrentGroup(); sync(); }
    @Override public void startNode() { composer.startNode(); sync(); }
    @Override public void startReusableNode() { composer.startReusableNode(); sync(); }
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override public void createNode(Function0 factory) { composer.createNode(factory); sync(); }
    @Override public void useNode() { composer.useNode(); sync(); }
    @Override public void endNode() { composer.endNode(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { composer.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { composer.endReusableGroup(); sync(); }
    @Override public void disableReusing() { composer.disableReusing(); }
    @Override public void enableReusing() { composer.enableReusing(); }
    @Override public int getCurrentMarker() { return composer.getCurrentMarker(); }
    @Override public void endToMarker(int marker) { composer.endToMarker(marker); sync(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { composer.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return composer.joinKey(left, right); }
    @Override public Object rememberedValue() { return composer.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { composer.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return composer.changed(value); }
    @Override public boolean changed(boolean value) { return composer.changed(value); }
    @Override public boolean changed(char value) { return composer.changed(value); }
    @Override public boolean changed(byte value) { return composer.changed(value); }
    @Override public boolean changed(short value) { return composer.changed(value); }
    @Override public boolean changed(int value) { return composer.changed(value); }
    @Override public boolean changed(float value) { return composer.changed(value); }
    @Override public boolean changed(long value) { return composer.changed(value); }
    @Override public boolean changed(double value) { return composer.changed(value); }
    @Override public boolean changedInstance(Object value) { return composer.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { composer.recordUsed(scope); }
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { boolean r = composer.shouldExecute(parametersChanged, flags); sync(); return r; }
    @Override public void recordSideEffect(Function0<Unit> effect) { composer.recordSideEffect(effect); }
    @Override public s1_2 getCurrentCompositionLocalMap() { return l(); }
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override public Object consume(CompositionLocal key) { return composer.consume(key); }
    @Override public void startProviders(ProvidedValue<?>[] values) { composer.startProviders(values); sync(); }
    @Override public void endProviders() { composer.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { composer.startProvider(value); sync(); }
    @Override public void endProvider() { composer.endProvider(); sync(); }
    @Override public CompositionData getCompositionData() { return composer.getCompositionData(); }
    @Override public void collectParameterInformation() { composer.collectParameterInformation(); }
    @Override public CancellationHandle scheduleFrameEndCallback(Function0<Unit> action) { return composer.scheduleFrameEndCallback(action); }
    @Override public CompositionContext buildContext() { return composer.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return composer.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return composer.getComposition(); }
    @Override public void disableSourceInformation() { composer.disableSourceInformation(); }

    // ---- the runtime composer's internal state, read and restored by a merged restart block
    // (app.slots.ActionRunner kind 0): the observer holder (M: observer b, root flag e), the
    // insert table (G) and two pending-change slots (o, v). Plain: the runtime keeps these
    // private, so they are held here.
    public final ObserverHolder M = new ObserverHolder();
    public o2_2 G;
    public Object o;
    public Object v;

    /** The runtime's composition-observer holder: b the observer, e whether it is the root's. */
    public static final class ObserverHolder {
        public c1.a_2 b;
        public boolean e;
    }
}
