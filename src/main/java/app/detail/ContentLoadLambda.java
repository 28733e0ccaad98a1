/*
 * Stores the arguments of a composable call and replays them when invoked with a Composer. The
 * first constructor takes the arguments of CollectionsEditorState.ContentLoad and is used with
 * kinds 0 and 1. The second constructor always sets kind 2 and takes the arguments of
 * LiveTvPanesKt.LiveTvPane. The Object fields first to fourth and extra are shared by the two
 * shapes, so invoke casts them according to kind.
 */
package app.detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.player2.ChannelListViewModel;
import app.player2.LiveTvPanesKt;
import app.player2.LiveTvViewModel;
import app.player2.StreamViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLoadLambda implements Function2 {
    /**
     * Selects which call invoke makes, so it must match the constructor used. Kind 2 casts first,
     * second, third, fourth and extra to the LiveTv types, and any other kind casts them to the
     * ContentLoad types; a mismatch fails with ClassCastException.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * In the ContentLoad shape this value is passed through unchanged as an argument. In the
     * LiveTvPane shape it is the base for the changed flags.
     */
    public final int flags;

    public final Function0 action;

    public final Function1 callback;

    public final Object extra;

    public ContentLoadLambda(List list, u1.x primary, u1.x secondary, String label, int flags, Function0 action, Function1 callback, Function1 extra, int changed, int kind) {
        this.kind = kind;
        this.first = list;
        this.second = primary;
        this.third = secondary;
        this.fourth = label;
        this.flags = flags;
        this.action = action;
        this.callback = callback;
        this.extra = extra;
    }

    public ContentLoadLambda(Function0 action, Function1 callback, p1.r_2 target, ke.o_2 content, LiveTvViewModel liveTv, ChannelListViewModel channels, StreamViewModel streams, int flags) {
        this.kind = 2;
        this.action = action;
        this.callback = callback;
        this.first = target;
        this.second = content;
        this.third = liveTv;
        this.fourth = channels;
        this.extra = streams;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                List list = (List) this.first;
                u1.x primary = (u1.x) this.second;
                u1.x secondary = (u1.x) this.third;
                String label = (String) this.fourth;
                Function1 extra = (Function1) this.extra;
                Composer composer = (Composer) o;
                // ContentLoad always receives changed flags derived from the fixed value 385, not
                // from flags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                CollectionsEditorState.ContentLoad(list, primary, secondary, label, this.flags, this.action, this.callback, extra, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) this.first;
                u1.x primary = (u1.x) this.second;
                u1.x secondary = (u1.x) this.third;
                String label = (String) this.fourth;
                Function1 extra = (Function1) this.extra;
                Composer composer = (Composer) o;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(385);
                CollectionsEditorState.ContentLoad(list, primary, secondary, label, this.flags, this.action, this.callback, extra, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                p1.r_2 target = (p1.r_2) this.first;
                ke.o_2 content = (ke.o_2) this.second;
                LiveTvViewModel liveTv = (LiveTvViewModel) this.third;
                ChannelListViewModel channels = (ChannelListViewModel) this.fourth;
                StreamViewModel streams = (StreamViewModel) this.extra;
                Composer composer = (Composer) o;
                // Sets the lowest bit of the stored flags before updating them, so a stored 0
                // becomes 1 and a stored 6 becomes 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LiveTvPanesKt.LiveTvPane(this.action, this.callback, target, content, liveTv, channels, streams, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
