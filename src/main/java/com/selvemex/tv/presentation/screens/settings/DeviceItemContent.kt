package com.selvemex.tv.presentation.screens.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selvemex.tv.domain.model.DeviceInfo

// Renders one device row; the row is enabled unless the list is disabled
internal fun DeviceItemContent(
    devices: List<DeviceInfo>,
    disabled: Boolean,
    onRemoveClick: (DeviceInfo) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
                    val device = devices[index]

                    DeviceCard(
                        device,
                        { onRemoveClick(device) },
                        !disabled
                    )
                }
