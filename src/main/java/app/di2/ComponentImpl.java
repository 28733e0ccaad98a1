/*
 * Wires one SwitchingProvider2 to every index from 0 to 47 and keeps the lifecycle owner those
 * providers need. The constructor stores the lifecycle owner, then creates each provider with the
 * shared graph, a reference to this component and its index. The providers build nothing until
 * their get() is called. At that point indices 2, 4, 9, 15, 22, 29, 40 and 47 read lifecycleOwner back
 * from this object. Field names only describe what each index builds; the switch in
 * SwitchingProvider2 decides it, so the two must be kept aligned.
 */
package app.di2;

/** View-model scoped component holding one provider per view model. */
public final class ComponentImpl implements fd.e_2, id.a_2, dagger.hilt.android.components.ViewModelComponent {
    /**
     * Providers read this at get() time rather than copying it, so every provider in this
     * component sees the same owner. It is final and set once in the constructor.
     */
    public final androidx.lifecycle.SavedStateHandle lifecycleOwner;

    /**
     * Each provider field is bound to a fixed index. The name holds only if the index given in the
     * constructor matches the case that builds that type; for example, feedStateProvider uses 0,
     * which constructs a FeedState.
     */
    public final SwitchingProvider2 feedStateProvider;

    public final SwitchingProvider2 broadcastViewModelProvider;

    public final SwitchingProvider2 personViewModelProvider;

    public final SwitchingProvider2 catalogOrderViewModelProvider;

    public final SwitchingProvider2 collectionViewModelProvider;

    public final SwitchingProvider2 collectionsEditorViewModelProvider;

    public final SwitchingProvider2 debugHolderProvider;

    public final SwitchingProvider2 offlineDetailViewModelProvider;

    public final SwitchingProvider2 libraryViewModelProvider;

    public final SwitchingProvider2 contentPipelineViewModelProvider;

    public final SwitchingProvider2 homeViewModelProvider;

    public final SwitchingProvider2 kidsStateProvider;

    public final SwitchingProvider2 kioskViewModelProvider;

    public final SwitchingProvider2 layoutSettingsViewModelProvider;

    public final SwitchingProvider2 catalogScreenViewModelProvider;

    public final SwitchingProvider2 detailViewModelProvider;

    public final SwitchingProvider2 newsViewModelProvider;

    public final SwitchingProvider2 notificationsBadgeViewModelProvider;

    public final SwitchingProvider2 notificationsListViewModelProvider;

    public final SwitchingProvider2 homeScreenHostProvider;

    public final SwitchingProvider2 pinVerifyViewModelProvider;

    public final SwitchingProvider2 playerSettingsViewModelProvider;

    public final SwitchingProvider2 playerViewModelProvider;

    public final SwitchingProvider2 profilePinViewModelProvider;

    public final SwitchingProvider2 profileViewModelProvider;

    public final SwitchingProvider2 reportIssueViewModelProvider;

    public final SwitchingProvider2 searchViewModelProvider;

    public final SwitchingProvider2 sectionRailsViewModelProvider;

    public final SwitchingProvider2 profileEditViewModelProvider;

    public final SwitchingProvider2 profileModelProvider;

    public final SwitchingProvider2 authViewModelProvider;

    public final SwitchingProvider2 deviceLinkViewModelProvider;

    public final SwitchingProvider2 brandingViewModelProvider;

    public final SwitchingProvider2 searchNavigatorProvider;

    public final SwitchingProvider2 streamViewModelProvider;

    public final SwitchingProvider2 channelListViewModelProvider;

    public final SwitchingProvider2 kidsModelProvider;

    public final SwitchingProvider2 genreModelProvider;

    public final SwitchingProvider2 settingsViewModel2Provider;

    public final SwitchingProvider2 purchaseViewModelProvider;

    public final SwitchingProvider2 pairViewModelProvider;

    public final SwitchingProvider2 settingsViewModelProvider;

    public final SwitchingProvider2 unifiedSearchViewModelProvider;

    public final SwitchingProvider2 updateViewModelProvider;

    public final SwitchingProvider2 vpnViewModelProvider;

    public final SwitchingProvider2 vpnViewModel2Provider;

    public final SwitchingProvider2 catalogViewModelProvider;

    /**
     * Index 47, the last case in the switch. A provider added after it needs index 48 and a new
     * case, or its get() throws AssertionError.
     */
    public final SwitchingProvider2 folderDetailViewModelProvider;

    /**
     * The constructor calls no provider's get(), so building a component queries none of the
     * graph's dependency providers and constructs no view model.
     */
    public ComponentImpl(AppDependencyGraph graph, ComponentHolder holder, androidx.lifecycle.SavedStateHandle lifecycleOwner) {
        // Assigned before any provider is created and before this reference is handed to them, so
        // a provider's get() can never see the field unset.
        this.lifecycleOwner = lifecycleOwner;
        // Indices run consecutively in field order. Giving two fields the same index would make
        // both build the same type, and skipping one leaves that case with no provider.
        feedStateProvider = new SwitchingProvider2(graph, this, 0);
        broadcastViewModelProvider = new SwitchingProvider2(graph, this, 1);
        personViewModelProvider = new SwitchingProvider2(graph, this, 2);
        catalogOrderViewModelProvider = new SwitchingProvider2(graph, this, 3);
        collectionViewModelProvider = new SwitchingProvider2(graph, this, 4);
        collectionsEditorViewModelProvider = new SwitchingProvider2(graph, this, 5);
        debugHolderProvider = new SwitchingProvider2(graph, this, 6);
        offlineDetailViewModelProvider = new SwitchingProvider2(graph, this, 7);
        libraryViewModelProvider = new SwitchingProvider2(graph, this, 8);
        contentPipelineViewModelProvider = new SwitchingProvider2(graph, this, 9);
        homeViewModelProvider = new SwitchingProvider2(graph, this, 10);
        kidsStateProvider = new SwitchingProvider2(graph, this, 11);
        kioskViewModelProvider = new SwitchingProvider2(graph, this, 12);
        layoutSettingsViewModelProvider = new SwitchingProvider2(graph, this, 13);
        catalogScreenViewModelProvider = new SwitchingProvider2(graph, this, 14);
        detailViewModelProvider = new SwitchingProvider2(graph, this, 15);
        newsViewModelProvider = new SwitchingProvider2(graph, this, 16);
        notificationsBadgeViewModelProvider = new SwitchingProvider2(graph, this, 17);
        notificationsListViewModelProvider = new SwitchingProvider2(graph, this, 18);
        homeScreenHostProvider = new SwitchingProvider2(graph, this, 19);
        pinVerifyViewModelProvider = new SwitchingProvider2(graph, this, 20);
        playerSettingsViewModelProvider = new SwitchingProvider2(graph, this, 21);
        // Index 22 selects the eighteen-argument player branch; holding this provider costs
        // nothing until its get() is called.
        playerViewModelProvider = new SwitchingProvider2(graph, this, 22);
        profilePinViewModelProvider = new SwitchingProvider2(graph, this, 23);
        profileViewModelProvider = new SwitchingProvider2(graph, this, 24);
        reportIssueViewModelProvider = new SwitchingProvider2(graph, this, 25);
        searchViewModelProvider = new SwitchingProvider2(graph, this, 26);
        sectionRailsViewModelProvider = new SwitchingProvider2(graph, this, 27);
        profileEditViewModelProvider = new SwitchingProvider2(graph, this, 28);
        profileModelProvider = new SwitchingProvider2(graph, this, 29);
        authViewModelProvider = new SwitchingProvider2(graph, this, 30);
        deviceLinkViewModelProvider = new SwitchingProvider2(graph, this, 31);
        brandingViewModelProvider = new SwitchingProvider2(graph, this, 32);
        searchNavigatorProvider = new SwitchingProvider2(graph, this, 33);
        streamViewModelProvider = new SwitchingProvider2(graph, this, 34);
        channelListViewModelProvider = new SwitchingProvider2(graph, this, 35);
        kidsModelProvider = new SwitchingProvider2(graph, this, 36);
        genreModelProvider = new SwitchingProvider2(graph, this, 37);
        settingsViewModel2Provider = new SwitchingProvider2(graph, this, 38);
        purchaseViewModelProvider = new SwitchingProvider2(graph, this, 39);
        pairViewModelProvider = new SwitchingProvider2(graph, this, 40);
        settingsViewModelProvider = new SwitchingProvider2(graph, this, 41);
        unifiedSearchViewModelProvider = new SwitchingProvider2(graph, this, 42);
        updateViewModelProvider = new SwitchingProvider2(graph, this, 43);
        vpnViewModelProvider = new SwitchingProvider2(graph, this, 44);
        vpnViewModel2Provider = new SwitchingProvider2(graph, this, 45);
        catalogViewModelProvider = new SwitchingProvider2(graph, this, 46);
        folderDetailViewModelProvider = new SwitchingProvider2(graph, this, 47);
    }

    /** The view-model providers by class name, which Hilt's view-model factory reads. */
    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.HashMap<>();
        map.put(feed.FeedState.class.getName(), (javax.inject.Provider) feedStateProvider);
        map.put(app.broadcast.BroadcastViewModel.class.getName(), (javax.inject.Provider) broadcastViewModelProvider);
        map.put(person.PersonViewModel.class.getName(), (javax.inject.Provider) personViewModelProvider);
        map.put(catalog.order.CatalogOrderViewModel.class.getName(), (javax.inject.Provider) catalogOrderViewModelProvider);
        map.put(app.catalog6.CollectionViewModel.class.getName(), (javax.inject.Provider) collectionViewModelProvider);
        map.put(app.catalog6.CollectionsEditorViewModel.class.getName(), (javax.inject.Provider) collectionsEditorViewModelProvider);
        map.put(app.settings2.DebugHolder.class.getName(), (javax.inject.Provider) debugHolderProvider);
        map.put(app.detail.ProfileViewModel.class.getName(), (javax.inject.Provider) offlineDetailViewModelProvider);
        map.put(library.LibraryViewModel.class.getName(), (javax.inject.Provider) libraryViewModelProvider);
        map.put(collections.ContentPipelineViewModel.class.getName(), (javax.inject.Provider) contentPipelineViewModelProvider);
        map.put(app.home.HomeViewModel2.class.getName(), (javax.inject.Provider) homeViewModelProvider);
        map.put(app.kids.KidsState.class.getName(), (javax.inject.Provider) kidsStateProvider);
        map.put(app.settings2.KioskViewModel.class.getName(), (javax.inject.Provider) kioskViewModelProvider);
        map.put(app.settings2.HomeViewModel.class.getName(), (javax.inject.Provider) layoutSettingsViewModelProvider);
        map.put(catalog.CatalogScreenViewModel.class.getName(), (javax.inject.Provider) catalogScreenViewModelProvider);
        map.put(detail.DetailViewModel.class.getName(), (javax.inject.Provider) detailViewModelProvider);
        map.put(news.NewsViewModel.class.getName(), (javax.inject.Provider) newsViewModelProvider);
        map.put(app.notifications.ui.NotificationsBadgeViewModel.class.getName(), (javax.inject.Provider) notificationsBadgeViewModelProvider);
        map.put(notifications.NotificationsListViewModel.class.getName(), (javax.inject.Provider) notificationsListViewModelProvider);
        map.put(settings.HomeScreenHost.class.getName(), (javax.inject.Provider) homeScreenHostProvider);
        map.put(app.profile2.PinVerifyViewModel.class.getName(), (javax.inject.Provider) pinVerifyViewModelProvider);
        map.put(settings.PlayerSettingsViewModel.class.getName(), (javax.inject.Provider) playerSettingsViewModelProvider);
        map.put(app.player2.PlayerViewModel.class.getName(), (javax.inject.Provider) playerViewModelProvider);
        map.put(app.profile2.ProfilePinViewModel.class.getName(), (javax.inject.Provider) profilePinViewModelProvider);
        map.put(app.settings2.ProfileViewModel.class.getName(), (javax.inject.Provider) profileViewModelProvider);
        map.put(app.catalog3.ReportIssueViewModel.class.getName(), (javax.inject.Provider) reportIssueViewModelProvider);
        map.put(app.layout.SearchViewModel.class.getName(), (javax.inject.Provider) searchViewModelProvider);
        map.put(app.catalog.ui2.SectionRailsViewModel.class.getName(), (javax.inject.Provider) sectionRailsViewModelProvider);
        map.put(profiles.ProfileEditViewModel.class.getName(), (javax.inject.Provider) profileEditViewModelProvider);
        map.put(app.stream2.ProfileModel.class.getName(), (javax.inject.Provider) profileModelProvider);
        map.put(app.account.AuthViewModel.class.getName(), (javax.inject.Provider) authViewModelProvider);
        map.put(app.account.DeviceLinkViewModel.class.getName(), (javax.inject.Provider) deviceLinkViewModelProvider);
        map.put(app.account.BrandingViewModel.class.getName(), (javax.inject.Provider) brandingViewModelProvider);
        map.put(app.player2.LiveTvViewModel.class.getName(), (javax.inject.Provider) searchNavigatorProvider);
        map.put(app.player2.StreamViewModel.class.getName(), (javax.inject.Provider) streamViewModelProvider);
        map.put(app.player2.ChannelListViewModel.class.getName(), (javax.inject.Provider) channelListViewModelProvider);
        map.put(app.coroutine.KidsModel.class.getName(), (javax.inject.Provider) kidsModelProvider);
        map.put(app.coroutine.GenreModel.class.getName(), (javax.inject.Provider) genreModelProvider);
        map.put(app.settings2.SettingsViewModel2.class.getName(), (javax.inject.Provider) settingsViewModel2Provider);
        map.put(app.catalog3.PurchaseViewModel.class.getName(), (javax.inject.Provider) purchaseViewModelProvider);
        map.put(pairing.PairViewModel.class.getName(), (javax.inject.Provider) pairViewModelProvider);
        map.put(app.settings2.SettingsViewModel.class.getName(), (javax.inject.Provider) settingsViewModelProvider);
        map.put(app.layout.UnifiedSearchViewModel.class.getName(), (javax.inject.Provider) unifiedSearchViewModelProvider);
        map.put(app.update.UpdateViewModel.class.getName(), (javax.inject.Provider) updateViewModelProvider);
        map.put(app.vpn2.VpnViewModel.class.getName(), (javax.inject.Provider) vpnViewModelProvider);
        map.put(app.vpn2.VpnViewModel2.class.getName(), (javax.inject.Provider) vpnViewModel2Provider);
        map.put(app.catalog5.CatalogViewModel.class.getName(), (javax.inject.Provider) catalogViewModelProvider);
        map.put(app.catalog6.FolderDetailViewModel.class.getName(), (javax.inject.Provider) folderDetailViewModelProvider);
        return dagger.internal.LazyClassKeyMap.of(map);
    }

    /** No view model here takes assisted arguments. */
    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return java.util.Collections.emptyMap();
    }
}
