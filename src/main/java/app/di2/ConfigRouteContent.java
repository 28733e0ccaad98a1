/*
 * Captures the nineteen arguments of one SidebarContent call so that the call can be replayed
 * later as a two-argument function of a composer and an int. invoke casts the first argument to
 * ComposerImpl and ignores the int it receives. It then forwards every stored field in constructor
 * order, plus a changed value derived from a fixed constant.
 */
package app.di2;

import app.slots.ComposerImpl;
import java.util.List;
import java.util.Set;
import ke.Function0;
import ke.Function1;
import ke.Function2;
import result.Unit;

public final class ConfigRouteContent implements Function2 {
   public final d5.a0_2 navController;
   public final String route;
   public final boolean expanded;
   public final String title;
   public final Set selectedIds;
   public final List entries;
   public final String subtitle;
   public final DrawerItem drawerItem;
   public final Function1 onItemSelected;
   public final boolean showHeader;
   public final boolean showFooter;
   public final boolean compact;
   public final String headerText;
   public final String footerText;
   public final String versionText;
   public final String statusText;
   public final boolean loading;
   public final Function0 onOpen;
   public final Function0 onClose;

   public ConfigRouteContent(d5.a0_2 navController, String route, boolean expanded, String title, Set selectedIds, List entries, String subtitle, DrawerItem drawerItem, Function1 onItemSelected, boolean showHeader, boolean showFooter, boolean compact, String headerText, String footerText, String versionText, String statusText, boolean loading, Function0 onOpen, Function0 onClose, int flags) {
      this.navController = navController;
      this.route = route;
      this.expanded = expanded;
      this.title = title;
      this.selectedIds = selectedIds;
      this.entries = entries;
      this.subtitle = subtitle;
      this.drawerItem = drawerItem;
      this.onItemSelected = onItemSelected;
      this.showHeader = showHeader;
      this.showFooter = showFooter;
      this.compact = compact;
      this.headerText = headerText;
      this.footerText = footerText;
      this.versionText = versionText;
      this.statusText = statusText;
      this.loading = loading;
      this.onOpen = onOpen;
      this.onClose = onClose;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      ComposerImpl composer = (ComposerImpl)first;
      ((Integer)second).intValue();
      // 24625 already has its low bit set, so 24625 | 1 stays 24625; because the incoming int
      // plays no part, every replay passes the same result of b1.v_2.K.
      int changed = b1.v_2.K(24625 | 1);
      // The argument order must match SidebarContent's parameters exactly; neighbours share types
      // (four Strings in a row, three booleans in a row), so a swap would still compile.
      SidebarKt.SidebarContent(this.navController, this.route, this.expanded, this.title, this.selectedIds, this.entries, this.subtitle, this.drawerItem, this.onItemSelected, this.showHeader, this.showFooter, this.compact, this.headerText, this.footerText, this.versionText, this.statusText, this.loading, this.onOpen, this.onClose, composer, changed, 0);
      return Unit.INSTANCE;
   }
}
