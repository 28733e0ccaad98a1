/*
 * The avatar categories of the profile screens (ScreenLambda kind 14): the built-in avatars
 * grouped by category, in their first-seen order, so the first key is the first avatar's category.
 */
package collections

import app.account.AvatarCatalogItem
import app.account.AvatarRepository

object ProfileCategories {
    val categories: Map<String, List<AvatarCatalogItem>> = AvatarRepository.builtInAvatars.groupBy { it.category }
}
