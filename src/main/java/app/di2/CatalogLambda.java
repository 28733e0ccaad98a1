/*
 * Holds all twenty value arguments of PlayerEngine.Catalog, plus two int words, and repeats the
 * call with the b1.u_2 given as the first argument. The second argument is ignored.
 */
package app.di2;

import app.haze.HazeSourceState;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CatalogLambda implements Function2 {

  public final List items;

  public final String title;

  public final boolean isSelected;

  public final float spacing;

  public final float minHeight;

  public final float maxHeight;

  public final boolean isClickable;

  public final boolean isExpanded;

  public final boolean isEnabled;

  public final HazeSourceState config;

  public final h0.e_2 theme;

  public final Map extras;

  public final Function1 header;

  public final Function1 footer;

  public final String label1;

  public final String label2;

  public final String label3;

  public final String label4;

  public final boolean isHighlighted;

  public final Function0 onSelect;

  /**
   * Used only as a bit word: count | 1 goes through b1.v_2.K into Catalog's first trailing int.
   */
  public final int count;

  /**
   * Also used only as a bit word, but it goes through b1.v_2.K without the low bit being set.
   */
  public final int columns;

  public CatalogLambda(List items, String title, boolean isSelected, float spacing, float minHeight, float maxHeight,
      boolean isClickable, boolean isExpanded, boolean isEnabled, HazeSourceState config, h0.e_2 theme, Map extras,
      Function1 header, Function1 footer, String label1, String label2, String label3, String label4,
      boolean isHighlighted, Function0 onSelect, int count, int columns) {
    this.items = items;
    this.title = title;
    this.isSelected = isSelected;
    this.spacing = spacing;
    this.minHeight = minHeight;
    this.maxHeight = maxHeight;
    this.isClickable = isClickable;
    this.isExpanded = isExpanded;
    this.isEnabled = isEnabled;
    this.config = config;
    this.theme = theme;
    this.extras = extras;
    this.header = header;
    this.footer = footer;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.isHighlighted = isHighlighted;
    this.onSelect = onSelect;
    this.count = count;
    this.columns = columns;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    b1.u_2 p0 = (b1.u_2) obj;
    Unit b = Unit.INSTANCE;
    // Example: count 0 becomes 1 and count 8 becomes 9 before K. columns is passed to K unchanged.
    int changed = b1.v_2.K(count | 1);
    int k = b1.v_2.K(columns);
    // The twenty captured values keep constructor order. p0 follows them, and the two processed
    // ints come last.
    PlayerEngine.Catalog(items, title, isSelected, spacing, minHeight, maxHeight, isClickable, isExpanded, isEnabled, config, theme, extras, header, footer, label1, label2, label3, label4, isHighlighted, onSelect, p0, changed, k);
    return b;
  }
}
