/*
 * Frame for the static AlsaRioCatalogs.fetchCatalogPage, which has no owner instance. Six ints and
 * eight references, among them a ContentType, a list and a SyncBatch, hold that method's locals
 * between suspensions.
 */
package app.account;

import com.alsario.tvv3.domain.model.ContentType;

import java.util.List;

public final class ResumeDContinuation2 extends be.c_2 {
   public int I$0;
   public int I$1;
   public int I$2;
   public int I$3;
   public int I$4;
   public int I$5;
   public String L$0;
   public String L$1;
   public ContentType L$2;
   public List L$3;
   public ke.o_2 L$4;
   public String L$5;
   public rh.a_2 L$6;
   public SyncBatch L$7;
   public Object result;
   public int label;

   public ResumeDContinuation2(zd.c_2 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The step stays in the low bits: label 3 becomes -2147483645.
      this.label |= Integer.MIN_VALUE;
      return AlsaRioCatalogs.fetchCatalogPage(null, null, null, null, 0, 0, null, null, this);
   }
}
