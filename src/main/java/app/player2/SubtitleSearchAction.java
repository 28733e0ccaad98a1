/*
 * No-argument action whose effect depends on kind, acting on three b1.d1_2 states supplied by the
 * caller. Kind 0 starts a rename: it puts the selected channel list's name into textState and sets
 * modeState to RENAME. Kinds 1 and 2 increment the integer in itemsState and set the other two
 * states to null. Any other kind uses SidebarKt to open settings, close the drawer and show
 * search.
 */
package app.player2;

import app.di2.SidebarKt;
import com.alsario.tvv3.MainActivity;

public final class SubtitleSearchAction implements ke.a_2 {
    public final int kind;
    public final b1.d1_2 itemsState;
    public final b1.d1_2 textState;
    public final b1.d1_2 modeState;

    public SubtitleSearchAction(b1.d1_2 itemsState, b1.d1_2 textState, b1.d1_2 modeState, int kind) {
        this.kind = kind;
        this.itemsState = itemsState;
        this.textState = textState;
        this.modeState = modeState;
    }

    @Override
    public final Object invoke() {
        Object result = vd.r_2.a;
        b1.d1_2 state;
        ChannelListsUiState channelListsUiState;

        switch (kind) {
            case 0:
                channelListsUiState = (ChannelListsUiState) this.itemsState.getValue();
                UserChannelListUi selected = null;
                // A null selectedListId, or no list with a matching id, leaves selected null, so
                // textState receives the empty string rather than null.
                for (Object item : channelListsUiState.lists) {
                    long listId = ((UserChannelListUi) item).id;
                    Long selectedId = channelListsUiState.selectedListId;
                    if (selectedId != null && listId == selectedId.longValue()) {
                        selected = (UserChannelListUi) item;
                        break;
                    }
                }
                String name = selected != null ? selected.name : null;
                this.textState.setValue(name == null ? "" : name);
                this.modeState.setValue(EpisodeRowLambda.RENAME);
                break;
            case 1:
            case 2:
                int defaultIndex = MainActivity.defaultIndex;
                state = this.itemsState;
                // In this branch itemsState must hold a Number, whereas kind 0 reads a
                // ChannelListsUiState from it; the same field carries a different type for each
                // kind.
                Number value = (Number) state.getValue();
                state.setValue(value.intValue() + 1);
                this.textState.setValue(null);
                this.modeState.setValue(null);
                break;
            default:
                SidebarKt.setSettingsOpen(itemsState, true);
                SidebarKt.setDrawerOpen(textState, false);
                SidebarKt.setSearchVisible(modeState, true);
                break;
        }
        return result;
    }
}
