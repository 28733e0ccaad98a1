/*
 * Click action that starts a load. It flags loading in state, resets the progress counter to zero,
 * launches a DetailLoader on the given scope, runs the onDone callback, and finally passes the
 * query to the repository's setFilter. The steps run in that order on each invocation, so the
 * callback sees loading already set to true.
 */
package app.player2;

import java.time.format.DateTimeFormatter;

import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.detail.DetailLoader;
import app.slots.Counter;
import app.slots.MutableState;
import fn.Function0;
import focus.Closeable2;
import lazy.CatalogState;
import kotlin.Unit;

public final class StartLoadingAction implements Function0<Unit> {
    public final String query;
    /**
     * Filled from the constructor's onLoadingStart argument; it is invoked after the loader has
     * been launched.
     */
    public final Function0<Unit> onDone;
    public final CatalogSchedulerImpl repository;
    public final MutableState loadingState;
    public final CoroutineScope scope;
    public final Counter progress;
    public final CatalogState dispatcher;
    public final Closeable2 modifier;

    public StartLoadingAction(String query, Function0<Unit> onLoadingStart, CatalogSchedulerImpl repository, MutableState loadingState, CoroutineScope scope, Counter progress, CatalogState dispatcher, Closeable2 modifier) {
        this.query = query;
        this.onDone = onLoadingStart;
        this.repository = repository;
        this.loadingState = loadingState;
        this.scope = scope;
        this.progress = progress;
        this.dispatcher = dispatcher;
        this.modifier = modifier;
    }

    @Override
    public final Unit invoke() {
        DateTimeFormatter formatter = ChannelUtilsKt.timeFormatter;
        loadingState.setValue(Boolean.TRUE);
        // Progress restarts at zero on every load.
        progress.setCount(0);
        DetailLoader detailLoader = new DetailLoader(dispatcher, modifier, null);
        CoroutineLauncher.launch(scope, null, null, detailLoader, 3);
        onDone.invoke();
        // The query is applied last, after the loading flag and the loader are in place.
        repository.setFilter(query);
        return Unit.INSTANCE;
    }
}
