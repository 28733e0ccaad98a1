/*
 * Turns a watch item into the arguments of onItemAction. An InProgressItem supplies contentId,
 * season and episode from its progress, and a NextUp supplies them from its entry. The series flag
 * is set only for NextUp. Any other SettingValue makes the handler throw
 * NoWhenBranchMatchedException before the callback runs, so onItemAction is called at most once
 * per invoke.
 */
package app.home

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

/**
 * kind selects a branch in invoke, but every branch does the same extraction, so two handlers that
 * differ only in kind behave alike.
 */
public final class ItemActionHandler(public val kind: Int, public val onItemAction: Function4<String, Int?, Int?, Boolean, Unit>) : Function1<SettingValue, Unit> {
    override fun invoke(p1: SettingValue) {
        val item: SettingValue
        val contentId: String
        val season: Int?
        val episode: Int?
        val isSeries: Boolean
        val item2: SettingValue
        val contentId2: String
        val season2: Int?
        val episode2: Int?
        val isSeries2: Boolean
        val item3: SettingValue
        val contentId3: String
        val season3: Int?
        val episode3: Int?
        val isSeries3: Boolean
        val item4: SettingValue
        val contentId4: String
        val season4: Int?
        val episode4: Int?
        val isSeries4: Boolean
        // Kinds 0, 1 and 2 each return from their own branch; any other value falls through to the
        // identical code after the when.
        when (this.kind) {
            0 -> {
                item = p1
                // Fields are read through an is-check, so an item that is neither type throws here
                // and none of the later fields are read.
                contentId = if (item is InProgressItem) item.progress.contentId else if (item is NextUp) item.info.contentId else throw NoWhenBranchMatchedException()
                season = if (item is InProgressItem) item.progress.season else if (item is NextUp) item.info.season else throw NoWhenBranchMatchedException()
                episode = if (item is InProgressItem) item.progress.episode else if (item is NextUp) item.info.episode else throw NoWhenBranchMatchedException()
                // An InProgressItem always reports false here, even when its season and episode
                // are non-null; season and episode pass through unchanged as nullable Int values.
                isSeries = item is NextUp
                this.onItemAction(contentId, season, episode, isSeries)
                return
            }
            1 -> {
                item2 = p1
                contentId2 = if (item2 is InProgressItem) item2.progress.contentId else if (item2 is NextUp) item2.info.contentId else throw NoWhenBranchMatchedException()
                season2 = if (item2 is InProgressItem) item2.progress.season else if (item2 is NextUp) item2.info.season else throw NoWhenBranchMatchedException()
                episode2 = if (item2 is InProgressItem) item2.progress.episode else if (item2 is NextUp) item2.info.episode else throw NoWhenBranchMatchedException()
                isSeries2 = item2 is NextUp
                this.onItemAction(contentId2, season2, episode2, isSeries2)
                return
            }
            2 -> {
                item3 = p1
                contentId3 = if (item3 is InProgressItem) item3.progress.contentId else if (item3 is NextUp) item3.info.contentId else throw NoWhenBranchMatchedException()
                season3 = if (item3 is InProgressItem) item3.progress.season else if (item3 is NextUp) item3.info.season else throw NoWhenBranchMatchedException()
                episode3 = if (item3 is InProgressItem) item3.progress.episode else if (item3 is NextUp) item3.info.episode else throw NoWhenBranchMatchedException()
                isSeries3 = item3 is NextUp
                this.onItemAction(contentId3, season3, episode3, isSeries3)
                return
            }
            else -> {
            }
        }
        // Reached only for a kind outside 0 to 2; the result matches the numbered branches.
        item4 = p1
        contentId4 = if (item4 is InProgressItem) item4.progress.contentId else if (item4 is NextUp) item4.info.contentId else throw NoWhenBranchMatchedException()
        season4 = if (item4 is InProgressItem) item4.progress.season else if (item4 is NextUp) item4.info.season else throw NoWhenBranchMatchedException()
        episode4 = if (item4 is InProgressItem) item4.progress.episode else if (item4 is NextUp) item4.info.episode else throw NoWhenBranchMatchedException()
        isSeries4 = item4 is NextUp
        this.onItemAction(contentId4, season4, episode4, isSeries4)
    }
}
