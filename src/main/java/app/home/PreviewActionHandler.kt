/*
 * Handles a preview callback according to kind. Kind 0 may start a background load for the
 * preview, kind 3 passes the preview to CatalogGridComposables.handlePreviewAction, and every
 * other kind calls onItemSelected.
 */
package app.home

import androidx.lifecycle.viewModelScope
import com.alsario.tvv3.domain.model.MetaPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PreviewActionHandler(
    val viewModel: HomeViewModel,
    private val kind: Int,
) : (MetaPreview) -> Unit {
    override fun invoke(preview: MetaPreview) {

        when (this.kind) {
            0 -> {
                // A load starts only while the view model is not initialized and the id is not
                // hidden, not an expanded row key, not lastItemId and not the current catalogKey.
                if (!this.viewModel.isInitialized) {
                    if (!this.viewModel.hiddenItemIds.contains(preview.id)) {
                        if (!this.viewModel.expandedRowKeys.contains(preview.id)) {
                            if (this.viewModel.lastItemId != preview.id) {
                                if (this.viewModel.catalogKey != preview.id) {
                                    // catalogKey is stored before the launch, so a repeated call
                                    // for the same preview is skipped instead of restarting the
                                    // work.
                                    this.viewModel.catalogKey = preview.id
                                    val catalogJob = this.viewModel.catalogJob
                                    if (catalogJob != null) {
                                        // The previous job is cancelled first, so only the task
                                        // for the newest preview keeps running on Dispatchers.IO.
                                        catalogJob.cancel()
                                    }
                                    this.viewModel.catalogJob =
                                        this.viewModel.viewModelScope.launch(
                                            Dispatchers.IO,
                                            block = AdsRepositoryTask(
                                                0,
                                                this.viewModel,
                                                preview,
                                                null
                                            )
                                        )
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                CatalogGridComposables.handlePreviewAction(this.viewModel, preview)
            }

            else -> {
                this.viewModel.onItemSelected(preview)
            }
        }
    }
}
