/*
 * Zero-argument action whose three Object fields change meaning with kind. Kind 0 records a string
 * in state, then asks a loader for a LibraryEntry's id, type and addon base URL. Any other kind
 * clears a matching selection and launches a StreamDetailSuspendLambda on a ChannelListViewModel.
 */
package app.catalog.ui;

import app.slots.d1_2;

import com.alsario.tvv3.domain.model.LibraryEntry;

import app.player2.StreamDetailSuspendLambda;
import app.player2.ChannelListViewModel;
import app.player2.UserChannelListEntryUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class LibraryEntryAction implements Function0 {
    public final int kind;
    public final Object entry;
    public final Object onLoad;
    public final Object id;
    public final d1_2 state;

    public LibraryEntryAction(Object entry, Object onLoad, Object id, d1_2 state, int kind) {
        this.kind = kind;
        this.entry = entry;
        this.onLoad = onLoad;
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // state is written before the loader runs, so the loader already observes the
                    // new string.
                    this.state.setValue((String) this.entry);
                    Function3 loader = (Function3) this.onLoad;
                    LibraryEntry libraryEntry = (LibraryEntry) this.id;
                    loader.invoke(libraryEntry.getId(), libraryEntry.getType(), libraryEntry.getAddonBaseUrl());
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Example: with state holding 7 and an entry whose id is 7, the selection is
                    // cleared; with 3 it is kept. A null state value never matches.
                    Long selectedId = (Long) this.state.getValue();
                    // The launch that follows runs whether or not the selection was cleared,
                    // passing id as a long together with the entry's id.
                    long entryId = ((UserChannelListEntryUi) this.entry).id;
                    // Clears the selection when it points at this entry
                    if (selectedId != null && selectedId.longValue() == entryId) {
                        this.state.setValue(null);
                    }
                    ((ChannelListViewModel) this.onLoad).launch(new StreamDetailSuspendLambda(((ChannelListViewModel) this.onLoad), ((Long) this.id).longValue(), ((UserChannelListEntryUi) this.entry).id, null, 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
