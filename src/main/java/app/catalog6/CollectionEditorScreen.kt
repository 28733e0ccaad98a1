/*
 * The collection editor route's screen (collection_editor?collectionId={collectionId}) on
 * CollectionViewModel, which reads the route's collectionId (blank: a new collection). The tree
 * holds the editor's list in compiled form (app/settings2/ScreenLambda kind 13: heading, Back and
 * Save, backdrop, the layout switches, view mode, folders, add folder) but no screen that shows
 * it and no field for the collection's name: this one shows the name field, whose edits go to the
 * view model's name setter (SettingChangeAction 2), above that list.
 */
@file:JvmName("CollectionEditorScreenKt")

package app.catalog6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settings2.ScreenLambda
import app.ui.theme.ThemeColors

@Suppress("UNCHECKED_CAST")
@Composable
fun CollectionEditorScreen(viewModel: CollectionViewModel, onBack: () -> Unit) {
    // The runtime's collected state is a mutable state, the form the editor's list reads.
    val state = viewModel.uiState.collectAsState() as MutableState<Any?>
    val onNameChange = SettingChangeAction(viewModel, 2)
    Column(
        modifier = Modifier.fillMaxSize().background(ThemeColors.background).padding(horizontal = 48.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        OutlinedTextField(
            value = (state.value as CollectionUiState).name,
            onValueChange = { onNameChange(it) },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            ScreenLambda(b1.d1_2.of(state), viewModel, onBack, 13).invoke(c0.h_2(this))
        }
    }
}
