// Stands in for the function type `@Composable ColumnScope.() -> Unit` (kotlin.jvm.functions.Function1
// before the Compose lowering), under the shortened name the code implements; written in its
// non-extension form, which Kotlin accepts as a supertype and treats as the same type.
package callbacks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

interface ColumnContent : @Composable (ColumnScope) -> Unit
