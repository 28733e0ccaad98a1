/*
 * Orders ContentItem objects by getCreatedAt. The two values go to
 * comparison.FontLoadCallback.compare in swapped order, the second argument's value before the
 * first's.
 */
package com.selvemex.tv.presentation.screens.home;

import com.selvemex.tv.domain.model.ContentItem;

import java.util.Comparator;

public final class CreatedAtComparator implements Comparator {
   /**
    * Stored so that compare can switch on it, but every branch computes the same result, so any
    * value behaves alike.
    */
   public final int kind;

   public CreatedAtComparator(int kind) {
      this.kind = kind;
   }

   // Newest first: compares the second item's creation time against the first's.
   @Override
   public final int compare(Object t1, Object t2) {
      // Both arguments must be ContentItem instances, or the cast throws ClassCastException.
      switch(this.kind) {
      case 0:
         ContentItem second = (ContentItem)t2;
         return comparison.FontLoadCallback.compare(second.getCreatedAt(), ((ContentItem)t1).getCreatedAt());
      case 1:
         ContentItem secondItem = (ContentItem)t2;
         return comparison.FontLoadCallback.compare(secondItem.getCreatedAt(), ((ContentItem)t1).getCreatedAt());
      case 2:
         ContentItem other = (ContentItem)t2;
         return comparison.FontLoadCallback.compare(other.getCreatedAt(), ((ContentItem)t1).getCreatedAt());
      default:
         return comparison.FontLoadCallback.compare(((ContentItem)t2).getCreatedAt(), ((ContentItem)t1).getCreatedAt());
      }
   }
}
