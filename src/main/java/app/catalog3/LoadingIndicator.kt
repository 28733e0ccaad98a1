/*
 * The catalog loading indicator under the top-level name the library and sources screens import:
 * CatalogComposables.LoadingIndicator.
 */
package app.catalog3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) = CatalogComposables.LoadingIndicator(modifier)
