/*
 * Renders a search header row made of a voice search button and a fixed-width text field, both
 * driven by the query and callbacks passed in when the object is built. The instance is itself the
 * row content lambda, so it can be passed wherever a RowScope composable is expected. It keeps no
 * state of its own, and the field shows new text only when the caller builds it again with a new
 * query.
 */
package com.selvemex.tv.presentation.screens.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvemex.tv.R
import search.components.VoiceSearchButton
import app.ui.iptv.IPTVTextField as IptvTextField

class SearchHeaderContent(
    private val onQueryChange: (String) -> Unit,
    private val query: String,
    private val onClear: () -> Unit,
    private val focusRequester: FocusRequester
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Voice input goes through the same onQueryChange as typing, so a spoken phrase replaces
        // the query just as typed text would.
        VoiceSearchButton(
            onVoiceSearch = onQueryChange,
            modifier = Modifier.padding(end = 8.dp)
        )
        
        val searchWidth = 280.dp
        
        Box(
            modifier = Modifier
                .width(searchWidth)
                .padding(end = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            val placeholderText = stringResource(R.string.search_placeholder)
            
            // The clear icon and its click handler are both null while the query is empty, so an
            // empty field shows no trailing action; typing "a" makes both appear together.
            IptvTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.fillMaxWidth(),
                focusRequester = focusRequester,
                placeholder = placeholderText,
                leadingIcon = Icons.Default.Search,
                trailingIcon = if (query.isNotEmpty()) Icons.Default.Clear else null,
                onTrailingIconClick = if (query.isNotEmpty()) onClear else null
            )
        }
    }
}
