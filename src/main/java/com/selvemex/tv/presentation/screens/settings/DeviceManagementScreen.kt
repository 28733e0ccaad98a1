package com.selvemex.tv.presentation.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvemex.tv.R
import com.selvemex.tv.domain.model.DeviceInfo

/**
 * The account's registered devices: a header with back and refresh, one card per device with a
 * remove button (while more than one device is registered), and a confirmation dialog before a
 * device is removed.
 */
@Composable
fun DeviceManagementScreen(
    onNavigateBack: () -> Unit,
    viewModel: DeviceManagementViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsState()
    // An error is shown once, then cleared after a short while so a later one is noticed.
    uiState.error?.let { error ->
        LaunchedEffect(error) {
            kotlinx.coroutines.delay(3000)
            ClearErrorEffect(viewModel).invoke(this)
        }
    }
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFF0F172A))) {
        DeviceManagementHeader(
            leadingAction = onNavigateBack,
            trailingAction = RefreshDevicesFunctionReference(viewModel),
            registeredCount = uiState.currentDeviceCount,
            maxDevices = uiState.maxDevices,
        ).invoke(this)
        uiState.error?.let { Text(it, color = Color(0xFFEA4335), modifier = Modifier.padding(horizontal = 24.dp)) }
        if (uiState.isLoading && uiState.devices.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            val deviceItems = DeviceListItems(
                devices = uiState.devices,
                canRemove = uiState.devices.size > 1 && !uiState.isLoading,
                onRemove = ShowRemoveConfirmationFunctionReference(viewModel),
            )
            LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp)) { deviceItems(this) }
        }
    }
    val deviceToRemove = uiState.deviceToRemove
    if (uiState.showRemoveConfirmation && deviceToRemove != null) {
        DeviceRemovalConfirmationDialog(
            device = deviceToRemove,
            onConfirm = ConfirmRemoveFunctionReference(viewModel),
            onDismiss = HideRemoveConfirmationFunctionReference(viewModel),
        )
    }
}

/** Asks before [device] is removed; Delete confirms, Cancel or Back dismisses. */
@Composable
fun DeviceRemovalConfirmationDialog(device: DeviceInfo, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.device_management_delete_device_title)) },
        text = { DeviceRemovalConfirmationContent(device).invoke() },
        confirmButton = {
            Button(onClick = onConfirm, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFEA4335))) {
                with(DeleteDeviceButtonContent) { invoke() }
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { with(CancelDeleteButtonContent) { invoke() } } },
    )
}

/** One device's card: [DeviceCardContent] in a column, its Remove button shown when [canRemove]. */
@Composable
fun DeviceCard(device: DeviceInfo, onRemoveClick: () -> Unit, canRemove: Boolean) {
    Column { with(DeviceCardContent(device, canRemove, onRemoveClick)) { invoke() } }
}
