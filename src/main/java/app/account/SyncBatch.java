/*
 * Batch record whose creation time is fixed in the constructor, while the public item list, next
 * id and active flag stay open to change.
 */
package app.account;

import java.util.ArrayList;

public final class SyncBatch {
   public final long createdAt;
   public final ArrayList items;
   public int nextId;
   public boolean active;

   public SyncBatch() {
      long currentTimeMillis = System.currentTimeMillis();
      this.createdAt = currentTimeMillis;
      this.items = new ArrayList();
      this.nextId = 1;
      this.active = true;
   }
}
