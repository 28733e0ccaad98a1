/*
 * Holds the suspended state of AlsaRioCatalogRepository.fetchCatalogRow: three ints and six
 * references, among them a ContentType and a list, kept between steps, then re-entered through the
 * call on the owner with this frame.
 */
package app.account;

import com.alsario.tvv3.domain.model.ContentType;

import java.util.List;

public final class ResumeEContinuation2 extends be.c_2 {
   public int I$0;
   public int I$1;
   public int I$2;
   public String L$0;
   public String L$1;
   public ContentType L$2;
   public wd.y_2 L$3;
   public List L$4;
   public ke.o_2 L$5;
   public final AlsaRioCatalogRepository owner;
   public Object result;
   public int label;

   public ResumeEContinuation2(AlsaRioCatalogRepository owner, be.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing Integer.MIN_VALUE sets the top bit but keeps the step number, so label 1 becomes
      // -2147483647.
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchCatalogRow(null, null, null, 0, 0, null, null, null, this);
   }
}
