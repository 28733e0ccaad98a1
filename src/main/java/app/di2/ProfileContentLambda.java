/*
 * Captures sixteen arguments of a SidebarKt.CategoryPanel call and replays them when invoked with
 * a ComposerImpl and an int, in the same way ConfigRouteContent replays SidebarContent. Compared
 * with that class, it carries no drawerItem, showFooter or compact values.
 */
package app.di2;

import app.slots.ComposerImpl;
import java.util.List;
import java.util.Set;
import ke.Function0;
import ke.Function1;
import ke.Function2;
import result.Unit;

public final class ProfileContentLambda implements Function2 {
   public final d5.a0_2 navController;
   public final String route;
   public final boolean expanded;
   public final String title;
   public final Set selectedIds;
   public final List entries;
   public final String subtitle;
   public final Function1 onItemSelected;
   public final boolean showHeader;
   public final String headerText;
   public final String footerText;
   public final String versionText;
   public final String statusText;
   public final boolean loading;
   public final Function0 onOpen;
   public final Function0 onClose;

   public ProfileContentLambda(d5.a0_2 navController, String route, boolean expanded, String title, Set selectedIds, List entries, String subtitle, Function1 onItemSelected, boolean showHeader, String headerText, String footerText, String versionText, String statusText, boolean loading, Function0 onOpen, Function0 onClose, int flags) {
      this.navController = navController;
      this.route = route;
      this.expanded = expanded;
      this.title = title;
      this.selectedIds = selectedIds;
      this.entries = entries;
      this.subtitle = subtitle;
      this.onItemSelected = onItemSelected;
      this.showHeader = showHeader;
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
      // 805330992 is even, so OR-ing in 1 gives 805330993; the received int is unboxed and
      // dropped, so this constant alone feeds b1.v_2.K.
      int changed = b1.v_2.K(805330992 | 1);
      // The order follows CategoryPanel's parameters; headerText through statusText are four
      // adjacent Strings, so swapping two of them would still compile.
      SidebarKt.CategoryPanel(this.navController, this.route, this.expanded, this.title, this.selectedIds, this.entries, this.subtitle, this.onItemSelected, this.showHeader, this.headerText, this.footerText, this.versionText, this.statusText, this.loading, this.onOpen, this.onClose, composer, changed, 0);
      return Unit.INSTANCE;
   }
}
