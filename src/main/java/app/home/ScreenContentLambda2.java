/*
 * Holds the inputs for one of three screen pieces and draws it when invoked with a composer. Kind
 * 0 is a folder card built by the first constructor. Kind 1 is the library filter chip row, and
 * any other kind is the discover filter row; both are built by the second constructor. Several
 * fields are reused with different meanings depending on kind.
 */
package app.home;

import com.alsario.tvv3.domain.model.CollectionFolder;

import app.catalog3.PosterCardStyle;
import app.catalog.ui.LibraryScreenKt;
import app.layout.DiscoverSearchScreens;

import java.util.ArrayList;
import java.util.List;

public final class ScreenContentLambda2 implements ke.n_2 {
   public final int kind;
   public final Object primary;
   public final String label;
   public final boolean enabled;
   /**
    * Secondary is the card style for kind 0 and the second text for the filter rows.
    */
   public final Object secondary;
   public final Object tertiary;
   /**
    * Extra holds the focus requester for kind 0 and the second selection callback for the filter
    * rows.
    */
   public final Object extra;
   /**
    * Callback holds the long-click action for kind 0 and the first selection callback for the
    * filter rows.
    */
   public final vd.c_2 callback;
   public final p1.r_2 modifier;

   /**
    * The changed parameter is not stored. invoke always uses fixed flag values.
    */
   public ScreenContentLambda2(CollectionFolder folder, String label, boolean enabled, PosterCardStyle style, ke.a_2 onClick, u1.x focusRequester, ke.a_2 onLongClick, p1.r_2 modifier, int changed) {
      this.kind = 0;
      this.primary = folder;
      this.label = label;
      this.enabled = enabled;
      this.secondary = style;
      this.tertiary = onClick;
      this.extra = focusRequester;
      this.callback = onLongClick;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         CollectionFolder folder = (CollectionFolder)this.primary;
         PosterCardStyle style = (PosterCardStyle)this.secondary;
         ke.a_2 onClick = (ke.a_2)this.tertiary;
         u1.x focusRequester = (u1.x)this.extra;
         ke.a_2 onLongClick = (ke.a_2)this.callback;
         b1.u_2 composer = (b1.u_2)composerArg;
         ((Number)changedArg).intValue();
         // The incoming changed value is ignored. The flags are fixed constants passed through
         // b1.v_2.K.
         int flags = b1.v_2.K(1);
         CatalogGridComposables.FolderItem(folder, this.label, this.enabled, style, onClick, focusRequester, onLongClick, this.modifier, composer, flags);
         break;
      }
      case 1: {
         String first = (String)this.primary;
         String second = (String)this.secondary;
         // Kind 1 needs an actual ArrayList in options; any other List throws ClassCastException
         // here.
         ArrayList options = (ArrayList)this.tertiary;
         ke.k_2 onFirst = (ke.k_2)this.callback;
         ke.k_2 onSecond = (ke.k_2)this.extra;
         b1.u_2 composer = (b1.u_2)composerArg;
         ((Number)changedArg).intValue();
         int flags = b1.v_2.K(1);
         LibraryScreenKt.FilterChipRow(this.modifier, this.label, first, second, this.enabled, options, onFirst, onSecond, composer, flags);
         break;
      }
      default: {
         String first = (String)this.primary;
         String second = (String)this.secondary;
         List options = (List)this.tertiary;
         ke.k_2 onFirst = (ke.k_2)this.callback;
         ke.k_2 onSecond = (ke.k_2)this.extra;
         b1.u_2 composer = (b1.u_2)composerArg;
         ((Number)changedArg).intValue();
         // The discover row uses a different fixed flag constant from the library row.
         int flags = b1.v_2.K(1572865);
         DiscoverSearchScreens.FilterRow(this.modifier, this.label, first, second, this.enabled, options, onFirst, onSecond, composer, flags);
         break;
      }
      }

      return vd.r_2.a;
   }

   /**
    * Only kinds 1 and above suit this constructor. Kind 0 would cast the first text to
    * CollectionFolder and fail.
    */
   public ScreenContentLambda2(p1.r_2 modifier, String label, String first, String second, boolean enabled, List options, ke.k_2 onFirst, ke.k_2 onSecond, int changed, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.label = label;
      this.primary = first;
      this.secondary = second;
      this.enabled = enabled;
      this.tertiary = options;
      this.callback = onFirst;
      this.extra = onSecond;
   }
}
