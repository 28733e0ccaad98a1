/*
 * Collects flow values into HomeViewModel's catalog UI state. Variant 0 copies an emitted boolean
 * into the state. The other variant handles a pending notice entry: it stores the entry in the
 * state, restarts the suggestion job for it, and persists it through a DataStore, suspending until
 * that write finishes. Both updates retry their copy until _uiState.i accepts it against the value
 * just read.
 */
package app.home;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import ae.CoroutineSingletons;
import app.detail.DataWriteCoroutine;
import app.detail.SyncCoroutine;
import com.alsario.tvv3.data.local.NoticeDataStoreHolder;
import com.alsario.tvv3.data.local.NoticeEntry;
import com.alsario.tvv3.data.local.PendingNoticeRepository;
import app.coroutines.Job;
import kh.FlowCollector;
import l4.DataStore;
import result.Unit;
import zd.Continuation;

public final class StateCollector implements FlowCollector {
    public final int variant;
    public final HomeViewModel viewModel;

    public StateCollector(HomeViewModel homeViewModel, int variant) {
        this.variant = variant;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (variant) {
            case 0:
                {
                    boolean booleanValue = (Boolean) value;
                    kh.e1_2 uiState = this.viewModel._uiState;
                    Object current;
                    CatalogUiState state;
                    // Each retry rereads getValue and builds the copy from that read, so the loop
                    // ends only when uiState.i returns true for that pair.
                    do {
                        current = uiState.getValue();
                        state = (CatalogUiState) current;
                    } while (!uiState.i(current,
                            CatalogUiState.copy$default(state, null, null, false, null, 0, null, false, false, null,
                            null, false, false, false, false, false, 0, false, false, null, 0, 0, 0, null, null, null,
                            null, null, false, false, booleanValue, null, null, null, null, 0, null, 0,
                            Integer.MAX_VALUE, 127)));
                    return Unit.INSTANCE;
                }
            default:
                {
                    NoticeEntry noticeEntry = (NoticeEntry) value;
                    Object result = Unit.INSTANCE;
                    // A null entry does nothing, and emit returns Unit at once.
                    if (noticeEntry != null) {
                        HomeViewModel homeViewModel = this.viewModel;
                        kh.e1_2 uiState = homeViewModel._uiState;
                        CatalogUiState state;
                        Object current;
                        do {
                            current = uiState.getValue();
                            state = (CatalogUiState) current;
                            // The copy is made only when the stored notice is a different object,
                            // since the comparison is by reference. The same instance is passed
                            // back unchanged.
                            if (state.pendingNotice != noticeEntry) {
                                state = CatalogUiState.copy$default(state, null, null, false, null, 0, null, false,
                                        false, null, null, false, false, false, false, false, 0, false, false, null,
                                        0, 0, 0, null, null, null, null, null, false, false, false, noticeEntry, null,
                                        null, null, 0, null, 0, -1, 126);
                            }
                        } while (!uiState.i(current, state));
                        // The previous suggestion job is cancelled before a new SyncCoroutine job
                        // for this entry starts, so the field refers only to the latest job.
                        Job job = homeViewModel.suggestionJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        homeViewModel.suggestionJob = hh.b0_2.z(ViewModelKt.getViewModelScope(homeViewModel), null,
                                null, new SyncCoroutine(8, homeViewModel, noticeEntry, null), 3);
                        PendingNoticeRepository repository = homeViewModel.pendingNoticeRepository;
                        Context context = repository.context;
                        // The write goes to the DataStore obtained from NoticeDataStoreHolder for
                        // the repository's context, and it runs after the state and job updates.
                        Object written = i.c_2.q((DataStore) NoticeDataStoreHolder.dataStore$delegate.a(context,
                                NoticeDataStoreHolder.$$delegatedProperties[0]),
                                new DataWriteCoroutine(3, noticeEntry, repository, null), continuation);
                        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                        // These two checks pass the write's result through only when it is
                        // COROUTINE_SUSPENDED, so the caller suspends until the write resumes it.
                        // Any other result becomes Unit.
                        if (written != suspended) {
                            written = result;
                        }
                        if (written == suspended) {
                            result = written;
                        }
                    }
                    return result;
                }
        }
    }
}
