/*
 * Only route and label are required; other fields default to null, false or 0.
 */
package app.di2

import c2.f_2

public data class DrawerItem(
  public val route: String,
  public val label: String,
  public val iconRes: Int? = null,
  public val icon: f_2? = null,
  public val dynamicCategoryId: String? = null,
  public val catalogId: String? = null,
  public val isAdult: Boolean = false,
  public val badgeCount: Int = 0,
) {
  /** The sidebars select and focus entries by id, which is the route. */
  public val id: String get() = route
}
