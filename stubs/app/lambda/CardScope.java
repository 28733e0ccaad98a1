/*
 * Stands in for androidx.compose.foundation.layout.ColumnScope (the receiver a Card's content
 * gets) under the project name the compiled callers cast to; instance is the library's
 * ColumnScopeInstance seen through this type (every member is the library's own).
 */
package app.lambda;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measured;
import androidx.compose.ui.layout.VerticalAlignmentLine;
import kotlin.jvm.functions.Function1;

public interface CardScope extends ColumnScope {
    CardScope instance = new Instance(ColumnScopeInstance.INSTANCE);

    /** A ColumnScope seen as CardScope. */
    final class Instance implements CardScope {
        private final ColumnScope scope;
        public Instance(ColumnScope scope) { this.scope = scope; }
        @Override public Modifier weight(Modifier modifier, float weight, boolean fill) { return scope.weight(modifier, weight, fill); }
        @Override public Modifier align(Modifier modifier, Alignment.Horizontal alignment) { return scope.align(modifier, alignment); }
        @Override public Modifier alignBy(Modifier modifier, VerticalAlignmentLine line) { return scope.alignBy(modifier, line); }
        @Override public Modifier alignBy(Modifier modifier, Function1<? super Measured, Integer> block) { return scope.alignBy(modifier, block); }
    }
}
