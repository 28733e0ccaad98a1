/*
 * Click callback that opens a preview: it passes the preview's id and apiType and the row's
 * addonBaseUrl to onOpen, then returns Unit. Both mode branches do the same, so mode never changes
 * the call.
 */
package app.catalog3;

import com.alsario.tvv3.domain.model.CatalogRow;
import com.alsario.tvv3.domain.model.MetaPreview;
import functions.Function0;
import functions.Function3;
import result.Unit;

public final class MetaPreviewClickAction implements Function0 {
   public final MetaPreview preview;
   public final Function3 onOpen;
   public final CatalogRow row;
   public final int mode;

   public MetaPreviewClickAction(Function3 onOpen, MetaPreview preview, CatalogRow row, int mode) {
      this.mode = mode;
      this.onOpen = onOpen;
      this.preview = preview;
      this.row = row;
   }

   @Override
   public Object invoke() {
      switch(this.mode) {
      case 0: {
         MetaPreview preview = this.preview;
         // Values are read at click time rather than at construction, so onOpen gets whatever the
         // preview and row getters return then.
         String id = preview.getId();
         String apiType = preview.getApiType();
         String addonBaseUrl = this.row.getAddonBaseUrl();
         this.onOpen.invoke(id, apiType, addonBaseUrl);
         return Unit.INSTANCE;
      }
      default: {
         MetaPreview preview = this.preview;
         String id = preview.getId();
         String apiType = preview.getApiType();
         String addonBaseUrl = this.row.getAddonBaseUrl();
         this.onOpen.invoke(id, apiType, addonBaseUrl);
         return Unit.INSTANCE;
      }
      }
   }
}
