/*
 * Turns a receiver, an argument and a numeric actionId into one no-argument callback, so a single
 * class can stand in for many click and select handlers. invoke switches on actionId and casts
 * receiver and argument to the types that branch expects. It then either forwards the argument, or
 * one of its fields, to a Function1 or view model, or writes into a state holder. Nearly every
 * branch returns Unit; branches 3 and 4 return a computed value. A type mismatch surfaces as a
 * ClassCastException only when invoke runs, and any actionId above 27 falls to the
 * AvailableCatalog branch.
 */
package app.detail

import app.account.AvatarCatalogItem
import app.account.FeaturedChannelUi
import app.account.HeroBannerUi
import app.account.NewsItemUi
import app.catalog6.AvailableCatalog
import app.coroutine.CoroutineSwitchLambda
import app.downloads.OfflineDownloadItem
import app.layout.FilterOption
import app.player2.CacheKey
import app.player2.NoneKey
import app.player2.SubtitleOptionRailItem
import app.player2.SubtitleSyncCue
import app.player2.TrackKey
import app.player2.UserChannelListEntryUi
import app.player2.UserChannelListUi
import catalog.order.CatalogOrderItem
import catalog.order.CatalogOrderViewModel
import app.settings2.AccountModel
import app.settings2.CatalogInfo
import app.settings2.HomeViewModel
import app.settings2.PresetOption
import app.settings2.SettingsViewModel2
import app.settings2.HomeLayoutAction.ToggleHeroCatalog as ToggleHeroCatalogAction
import com.alsario.tvv3.data.local.LocalEntry as LocalItem
import com.alsario.tvv3.domain.model.AppTheme
import com.alsario.tvv3.domain.model.MetaCompany
import com.alsario.tvv3.domain.model.MetaPreview
import com.alsario.tvv3.domain.model.UserNotification
import com.alsario.tvv3.domain.model.Video
import com.alsario.tvv3.domain.model.VpnServer
import com.alsario.tvv3.alsario.AlsaRioPackageDto
import com.alsario.tvv3.alsario.AlsaRioSupportTicketDto
import news.NewsViewModel
import java.util.Collections
import java.util.UUID

/**
 * The three values never change, so repeated invoke calls repeat the same action with the same
 * objects.
 */
class ActionCallback(
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
    @JvmField val actionId: Int
) : Function0<Any?> {

    // Overload taking the argument before the receiver; the flag only tells the overloads apart.
    constructor(argument: Any?, flag: Boolean, receiver: Any?, actionId: Int) :
        this(receiver, argument, actionId)

    override fun invoke(): Any? = when (actionId) {
        0 -> { (receiver as Function1<Any?, Unit>).invoke(argument as MetaCompany); Unit }
        // Stores the receiver Video into the argument holder's value; branch 9 does the same with
        // a String.
        1 -> { (argument as b1.d1_2<Video?>).value = receiver as Video; Unit }
        2 -> { (receiver as Function1<Any?, Unit>).invoke(argument as OfflineDownloadItem); Unit }
        3 -> {
            val attributes = qg.h0_2.h
            val owner = (argument as cf.h_2).p()
            val lazyValue = jg.k_2(pg.k_2.e, b1.q1_2(1, this))
            qg.d_2.s(Collections.EMPTY_LIST, lazyValue, attributes, owner, false)
        }
        4 -> {
            val result = zg.f_2()
            // Calls d_4 with the receiver on each element of the argument's l(), in order, adds
            // each result to a fresh zg.f_2 and returns that collection.
            for (member in (argument as cf.v_2).l()) {
                result.add((member as ze.s_2).d_4(receiver as qg.u0))
            }
            result
        }
        5 -> { (receiver as Function1<Any?, Unit>).invoke(argument as FeaturedChannelUi); Unit }
        6 -> { (receiver as Function1<Any?, Unit>).invoke(argument as HeroBannerUi); Unit }
        7 -> { (receiver as Function1<Any?, Unit>).invoke(argument as NewsItemUi); Unit }
        8 -> {
            val metaPreview = argument as MetaPreview
            (receiver as Function3<Any?, Any?, Any?, Any?>).invoke(
                metaPreview.id, metaPreview.apiType, "example-app://api.example")
            Unit
        }
        9 -> { (argument as b1.d1_2<String?>).value = receiver as String; Unit }
        10 -> { (receiver as NewsViewModel).openItem(argument as NewsItemUi); Unit }
        11 -> { (receiver as Function1<Any?, Unit>).invoke(argument as UserNotification); Unit }
        12 -> {
            val action = receiver as Function1<Any?, Unit>
            when (val item = argument as CacheKey) {
                // NoneKey maps to -1 and a TrackKey to its track id, so the callback receives one
                // id where -1 means no track; any other CacheKey subtype throws.
                NoneKey -> action.invoke(-1)
                is TrackKey -> action.invoke(item.track.id)
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        13 -> {
            (receiver as Function1<Any?, Unit>).invoke((argument as UserChannelListUi).id)
            Unit
        }
        14 -> {
            val state = argument as b1.d1_2<Long?>
            val currentChannelId = state.value
            val mediaContentId = (receiver as UserChannelListEntryUi).mediaContentId
            // Toggles the selection: if the holder already has this entry's mediaContentId it is
            // cleared to null, otherwise it is set. With value 7 and entry 7 the result is null;
            // with null or 3 it becomes 7.
            state.value =
                if (currentChannelId == null || currentChannelId != mediaContentId) mediaContentId
                else null
            Unit
        }
        15 -> {
            (receiver as Function1<Any?, Unit>).invoke((argument as SubtitleOptionRailItem).id)
            Unit
        }
        16 -> { (receiver as Function1<Any?, Unit>).invoke(argument as SubtitleSyncCue); Unit }
        17 -> {
            (receiver as Function1<Any?, Unit>).invoke((argument as FilterOption).value)
            Unit
        }
        18 -> {
            val card = argument as CatalogInfo
            (receiver as HomeViewModel).onAction(ToggleHeroCatalogAction(card.key))
            Unit
        }
        19 -> {
            (receiver as Function1<Any?, Unit>).invoke((argument as PresetOption).value)
            Unit
        }
        20 -> {
            (receiver as AccountModel).requestPackage(
                argument as AlsaRioPackageDto, UUID.randomUUID().toString())
            Unit
        }
        21 -> { (receiver as Function1<Any?, Unit>).invoke(argument as String); Unit }
        22 -> { (receiver as Function1<Any?, Unit>).invoke(argument as LocalItem); Unit }
        23 -> {
            (receiver as SettingsViewModel2).setTheme(argument as AppTheme)
            Unit
        }
        24 -> {
            (receiver as Function1<Any?, Unit>).invoke((argument as AlsaRioSupportTicketDto).id)
            Unit
        }
        25 -> { (receiver as Function1<Any?, Unit>).invoke(argument as AvatarCatalogItem); Unit }
        26 -> {
            (receiver as Function1<Any?, Unit>).invoke((argument as VpnServer).configId)
            Unit
        }
        27 -> {
            val viewModel = receiver as CatalogOrderViewModel
            val disableKey = (argument as CatalogOrderItem).disableKey
            // Passes a CoroutineSwitchLambda of kind 29, carrying the view model and the item's
            // disableKey, to hh.b0_2.z along with a value obtained from the view model.
            hh.b0_2.z(androidx.lifecycle.o0_2.h(viewModel), null, null,
                CoroutineSwitchLambda(29, viewModel, disableKey, null), 3)
            Unit
        }
        else -> {
            (receiver as Function1<Any?, Unit>).invoke(argument as AvailableCatalog)
            Unit
        }
    }
}
