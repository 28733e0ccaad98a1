/*
 * Thirteen click handlers share one class, and each flips one Boolean in the settings screen. When
 * invoked, a handler reads the current SettingsState from `settingsState`. It negates the field
 * chosen by `variant`, wraps the new value in the matching event object and passes it to
 * `SettingsViewModel.onEvent`. The handler never writes state itself. Whatever onEvent does with
 * the event decides the result.
 */
package app.settings2;

import app.functions.Function0;
import app.slots.State;
import result.Unit;

public final class ToggleSettingAction2 implements Function0 {
    /**
     * The variants map 0 to 11 to enrichContinueWatching, enabled, showProductions, artwork,
     * basicInfo, showReleaseDates, episodes, details, collections, networks, modernHome and
     * moreLikeThis. Any other value maps to credits.
     */
    public final int variant;
    public final SettingsViewModel viewModel;
    /**
     * This is read at click time, not at construction. A toggle therefore inverts the latest value
     * rather than the one current when the handler was built.
     */
    public final State settingsState;

    public ToggleSettingAction2(SettingsViewModel viewModel, State state, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.settingsState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                SettingsViewModel settingsViewModel = this.viewModel;
                // The value is cast to SettingsState, so a state holding another type throws here.
                // For example, a current value of false sends ToggleEnrichContinueWatching(true).
                boolean enrichContinueWatchingEnabled = ((SettingsState) this.settingsState.getValue()).enrichContinueWatchingEnabled;
                boolean z = !enrichContinueWatchingEnabled;
                ToggleEnrichContinueWatching action = new ToggleEnrichContinueWatching(z);
                settingsViewModel.onEvent(action);
                break;
            case 1:
                SettingsViewModel settingsViewModel2 = this.viewModel;
                // The same read-negate-send pattern applies to `enabled`. If true,
                // ToggleEnabled(false) is sent.
                boolean enabled = ((SettingsState) this.settingsState.getValue()).enabled;
                boolean z2 = !enabled;
                ToggleEnabled action2 = new ToggleEnabled(z2);
                settingsViewModel2.onEvent(action2);
                break;
            case 2:
                SettingsViewModel settingsViewModel3 = this.viewModel;
                // If showProductions is currently true, a ToggleProductionsAction(false) event
                // goes to the view model.
                boolean showProductions = ((SettingsState) this.settingsState.getValue()).showProductions;
                boolean z3 = !showProductions;
                ToggleProductionsAction action3 = new ToggleProductionsAction(z3);
                settingsViewModel3.onEvent(action3);
                break;
            case 3:
                SettingsViewModel settingsViewModel4 = this.viewModel;
                boolean artworkEnabled = ((SettingsState) this.settingsState.getValue()).artworkEnabled;
                boolean z4 = !artworkEnabled;
                ToggleArtwork action4 = new ToggleArtwork(z4);
                settingsViewModel4.onEvent(action4);
                break;
            case 4:
                SettingsViewModel settingsViewModel5 = this.viewModel;
                boolean basicInfoEnabled = ((SettingsState) this.settingsState.getValue()).basicInfoEnabled;
                boolean z5 = !basicInfoEnabled;
                ToggleBasicInfo action5 = new ToggleBasicInfo(z5);
                settingsViewModel5.onEvent(action5);
                break;
            case 5:
                SettingsViewModel settingsViewModel6 = this.viewModel;
                boolean showReleaseDates = ((SettingsState) this.settingsState.getValue()).showReleaseDates;
                boolean z6 = !showReleaseDates;
                ToggleReleaseDatesAction action6 = new ToggleReleaseDatesAction(z6);
                settingsViewModel6.onEvent(action6);
                break;
            case 6:
                SettingsViewModel settingsViewModel7 = this.viewModel;
                // A current episodesEnabled value of false sends ToggleEpisodesAction(true).
                boolean episodesEnabled = ((SettingsState) this.settingsState.getValue()).episodesEnabled;
                boolean z7 = !episodesEnabled;
                ToggleEpisodesAction action7 = new ToggleEpisodesAction(z7);
                settingsViewModel7.onEvent(action7);
                break;
            case 7:
                SettingsViewModel settingsViewModel8 = this.viewModel;
                boolean detailsEnabled = ((SettingsState) this.settingsState.getValue()).detailsEnabled;
                boolean z8 = !detailsEnabled;
                ToggleDetails action8 = new ToggleDetails(z8);
                settingsViewModel8.onEvent(action8);
                break;
            case 8:
                SettingsViewModel settingsViewModel9 = this.viewModel;
                boolean collectionsEnabled = ((SettingsState) this.settingsState.getValue()).collectionsEnabled;
                boolean z9 = !collectionsEnabled;
                ToggleCollections action9 = new ToggleCollections(z9);
                settingsViewModel9.onEvent(action9);
                break;
            case 9:
                SettingsViewModel settingsViewModel10 = this.viewModel;
                boolean networksEnabled = ((SettingsState) this.settingsState.getValue()).networksEnabled;
                boolean z10 = !networksEnabled;
                ToggleNetworksAction action10 = new ToggleNetworksAction(z10);
                settingsViewModel10.onEvent(action10);
                break;
            case 10:
                SettingsViewModel settingsViewModel11 = this.viewModel;
                // The modernHomeEnabled flag is negated and sent as ToggleModernHomeAction.
                boolean modernHomeEnabled = ((SettingsState) this.settingsState.getValue()).modernHomeEnabled;
                boolean z11 = !modernHomeEnabled;
                ToggleModernHomeAction action11 = new ToggleModernHomeAction(z11);
                settingsViewModel11.onEvent(action11);
                break;
            case 11:
                SettingsViewModel settingsViewModel12 = this.viewModel;
                boolean moreLikeThisEnabled = ((SettingsState) this.settingsState.getValue()).moreLikeThisEnabled;
                boolean z12 = !moreLikeThisEnabled;
                ToggleMoreLikeThisAction action12 = new ToggleMoreLikeThisAction(z12);
                settingsViewModel12.onEvent(action12);
                break;
            // The default branch handles variant 12 and any other value outside 0 to 11. All of
            // these toggle creditsEnabled.
            default:
                SettingsViewModel settingsViewModel13 = this.viewModel;
                boolean creditsEnabled = ((SettingsState) this.settingsState.getValue()).creditsEnabled;
                boolean z13 = !creditsEnabled;
                ToggleCredits action13 = new ToggleCredits(z13);
                settingsViewModel13.onEvent(action13);
                break;
        }
        // Every branch breaks here, so the handler always returns Unit whatever onEvent did.
        return Unit.INSTANCE;
    }
}
