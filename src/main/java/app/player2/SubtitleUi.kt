/*
 * Renders a subtitle-style editor panel for a TV player with Compose for TV components.
 * subtitleStyleEditor arranges three columns of two fixed-size settingRow panels each, and fills
 * them with the small controls defined above it: stepper cards, a toggle and colour swatches. The
 * editor keeps no style state of its own. Every control builds a modified copy of the
 * SubtitleStyleSettings it was given and sends it through onEvent, so the values on screen change
 * only when the caller recomposes with the new settings. The shared size values keep the title row
 * lined up with the grid of panels. The file class and colorSwatch carry the names the compiled
 * lambdas call (SubtitleToggleLambda: SubtitleUi.colorSwatch with the colour as its packed Long).
 */
@file:JvmName("SubtitleUi")

package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.alsario.tvv3.data.local.SubtitleStyleSettings
import com.selvemex.tv.R
import app.theme.ThemeColors2

/**
 * Stacks an optional caption above a horizontal row of controls spaced 8dp apart. Every call in
 * this file passes no value, so only the row is drawn.
 */
@Composable
fun optionalCaption(value: String? = null, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // isNullOrBlank also skips whitespace-only strings, so the caption never appears as an
        // empty line that still carries its 6dp bottom padding.
        if (!value.isNullOrBlank()) {
            Text(
                text = value,
                modifier = Modifier.padding(bottom = 6.dp),
                color = Color.White,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}

/**
 * These are the text-colour choices. A swatch counts as selected only when its ARGB int equals the
 * stored textColor exactly, so a stored colour outside this list leaves no swatch marked.
 */
val presetColors = listOf(
    Color.White,
    Color(0xFFD9D9D9),
    Color(0xFFFFD700),
    Color(0xFF00E5FF),
    Color(0xFFFF5C5C),
    Color(0xFF00FF88),
)
/**
 * These are the outline-colour choices, matched against outlineColor in the same exact-ARGB way as
 * the text colours.
 */
val shortPresetColors = listOf(
    Color.Black,
    Color.White,
    Color(0xFF00E5FF),
    Color(0xFFFF5C5C),
)
val panelWidth = 220.dp
val panelHeight = 102.dp
val padding = 12.dp
/**
 * The value is 12*2 + 220*3 = 684dp, which is three panel columns plus the two 12dp gaps of the
 * grid row. The editor's content area is 760 - 16 - 16 = 728dp wide. Both the title row and the
 * grid are centred in it, so each starts 22dp in and the title lines up with the first panel.
 */
val contentWidth = padding * 2 + panelWidth * 3

@Composable
@JvmName("colorSwatch")
fun colorSwatch(color: Color, selected: Boolean, onClick: () -> Unit) {
    // The average of the sRGB channels, each from 0 to 1, decides the contrast colour of the check
    // mark. White gives 1.0, so it is treated as light and gets a black mark. Black gives 0.0 and
    // gets a white mark.
    val brightness = (color.red + color.green + color.blue) / 3f
    val isLight = brightness > 0.5f
    // This is local to each swatch and is updated by onFocusChanged. It is the only thing that
    // switches the border to the focus ring.
    var focused by remember { mutableStateOf(false) }
    // Focus ring takes precedence over the selection ring
    val borderModifier = when {
        focused -> Modifier.border(2.dp, Color(ThemeColors2.Rating.toULong()), CircleShape)
        selected -> Modifier.border(2.dp, Color.White, CircleShape)
        else -> Modifier
    }
    // The focused container colours equal the unfocused ones, so the border ring is the only
    // visual sign of focus on a swatch.
    Surface(
        onClick = onClick,
        modifier = Modifier
            .size(30.dp)
            .then(borderModifier)
            .onFocusChanged { focused = it.isFocused },
        shape = ClickableSurfaceDefaults.shape(shape = CircleShape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = color,
            contentColor = if (isLight) Color.Black else Color.White,
            focusedContainerColor = color,
            focusedContentColor = if (isLight) Color.Black else Color.White,
        ),
    ) {
        // An empty string is drawn when the swatch is not selected, so only the check mark appears
        // or disappears and the swatch keeps its content.
        Text(
            if (selected) "\u2713" else "",
            modifier = Modifier.align(Alignment.Center),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/**
 * Draws a rounded, faintly tinted panel with the label at the top-left and the content below it.
 * The modifier has no default, so callers must supply the panel size themselves. centerContent
 * picks whether the content is centred vertically or pinned to the top.
 */
@Composable
fun settingRow(
    label: String,
    centerContent: Boolean = true,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(Color.White.copy(alpha = 0.06f))
            .padding(12.dp),
    ) {
        Column(modifier = Modifier.align(Alignment.TopStart)) {
            Row(
                modifier = Modifier.padding(bottom = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    label,
                    color = Color.White.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        // The value of centerContent is used twice. align places this full-width box inside the
        // panel, and contentAlignment places the content inside the box. The 14dp top padding
        // keeps the content clear of the label.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(if (centerContent) Alignment.CenterStart else Alignment.TopStart)
                .padding(top = 14.dp),
            contentAlignment = if (centerContent) Alignment.CenterStart else Alignment.TopStart,
        ) {
            content()
        }
    }
}

@Composable
fun sectionHeader(text: String) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White.copy(alpha = 0.12f))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = Color.White, style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * The checked state changes only the resting background alpha (0.18 versus 0.08) and the ON/OFF
 * text. When focused, both states use the same 0.28 background, so only the text tells them apart.
 */
@Composable
fun toggleButton(
    checked: Boolean,
    onCheckedChange: () -> Unit,
) {
    Button(
        onClick = onCheckedChange,
        shape = ButtonDefaults.shape(shape = RoundedCornerShape(10.dp)),
        colors = ButtonDefaults.colors(
            containerColor = Color.White.copy(alpha = if (checked) 0.18f else 0.08f),
            focusedContainerColor = Color.White.copy(alpha = 0.28f),
        ),
    ) {
        Text(if (checked) "ON" else "OFF", color = Color.White)
    }
}

/**
 * Draws a 32dp clickable tile showing the given vector icon, which is passed in the parameter
 * named shape. It has no content description.
 */
@Composable
fun shapedCard(
    shape: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Surface(
        onClick = onClick,
        modifier = modifier.size(32.dp),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(10.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.White.copy(alpha = 0.16f),
            contentColor = Color.White,
            focusedContainerColor = Color.White.copy(alpha = 0.28f),
            focusedContentColor = Color.White,
        ),
    ) {
        Icon(
            imageVector = shape,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

@Composable
fun subtitleStyleEditor(
    subtitleStyle: SubtitleStyleSettings,
    onEvent: (PlayerEvent) -> Unit,
    modifier: Modifier,
) {
    // The requester is remembered so the same instance survives recomposition. It is attached to
    // the font-size decrease card below, which makes that card the first focused control.
    val focusRequester = remember { FocusRequester() }
    // The Unit key runs this once, when the editor first enters composition, so later style
    // changes do not pull focus back to the font-size control.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Column(
        modifier = modifier
            .width(760.dp)
            .height(292.dp)
            .clip(RoundedCornerShape(bottomEnd = 20.dp, bottomStart = 20.dp))
            .background(Color(0xFF101010))
            .padding(start = 16.dp, top = 22.dp, end = 16.dp, bottom = 10.dp),
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
            Row(
                modifier = Modifier.width(contentWidth),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.subtitle_style_title),
                    color = Color.White,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        // The gap is the same 12dp padding value that is counted twice in contentWidth. Changing
        // one without the other shifts the grid away from the title.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(padding, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                settingRow(
                    stringResource(R.string.subtitle_style_font_size),
                    modifier = Modifier.width(panelWidth).height(panelHeight),
                ) {
                    optionalCaption {
                        shapedCard(
                            Icons.Filled.KeyboardArrowDown,
                            {
                                // No bound is applied in this code. At size 1, a press sends a
                                // copy with size 0.
                                onEvent(
                                    PlayerEvent.SetSubtitleStyle(
                                        subtitleStyle.copy(size = subtitleStyle.size - 1),
                                    ),
                                )
                            },
                            Modifier.focusRequester(focusRequester),
                        )
                        // This shows the current value from the passed-in settings. It updates
                        // only after the caller handles the event and recomposes the editor.
                        sectionHeader(subtitleStyle.size.toString())
                        shapedCard(
                            Icons.Filled.KeyboardArrowUp,
                            {
                                onEvent(
                                    PlayerEvent.SetSubtitleStyle(
                                        subtitleStyle.copy(size = subtitleStyle.size + 1),
                                    ),
                                )
                            },
                        )
                    }
                }
                settingRow(
                    stringResource(R.string.subtitle_style_bold),
                    modifier = Modifier.width(panelWidth).height(panelHeight),
                ) {
                    // Each press sends a copy with bold negated, for example true becomes false.
                    // Nothing is stored locally.
                    toggleButton(subtitleStyle.bold, {
                        onEvent(PlayerEvent.SetSubtitleStyle(subtitleStyle.copy(bold = !subtitleStyle.bold)))
                    })
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                settingRow(
                    stringResource(R.string.subtitle_style_text_color),
                    modifier = Modifier.width(panelWidth).height(panelHeight),
                ) {
                    optionalCaption {
                        // A click stores the swatch's colour as an ARGB int. That same int is what
                        // the selection check compares against on the next recomposition.
                        presetColors.forEach { color ->
                            colorSwatch(color, color.toArgb() == subtitleStyle.textColor) {
                                onEvent(
                                    PlayerEvent.SetSubtitleStyle(subtitleStyle.copy(textColor = color.toArgb())),
                                )
                            }
                        }
                    }
                }
                // This row passes centerContent = false, so the swatches sit directly under the
                // label instead of being centred vertically in the panel.
                settingRow(
                    stringResource(R.string.subtitle_style_outline),
                    centerContent = false,
                    modifier = Modifier.width(panelWidth).height(panelHeight),
                ) {
                    optionalCaption {
                        shortPresetColors.forEach { color ->
                            colorSwatch(color, color.toArgb() == subtitleStyle.outlineColor) {
                                onEvent(
                                    PlayerEvent.SetSubtitleStyle(subtitleStyle.copy(outlineColor = color.toArgb())),
                                )
                            }
                        }
                    }
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                settingRow(
                    stringResource(R.string.subtitle_style_bottom_offset),
                    modifier = Modifier.width(panelWidth).height(panelHeight),
                ) {
                    optionalCaption {
                        shapedCard(
                            Icons.Filled.KeyboardArrowDown,
                            {
                                // This works like the font-size stepper, with no bound in this
                                // code. At verticalOffset 0, a press sends -1.
                                onEvent(
                                    PlayerEvent.SetSubtitleStyle(
                                        subtitleStyle.copy(verticalOffset = subtitleStyle.verticalOffset - 1),
                                    ),
                                )
                            },
                        )
                        sectionHeader(subtitleStyle.verticalOffset.toString())
                        shapedCard(
                            Icons.Filled.KeyboardArrowUp,
                            {
                                onEvent(
                                    PlayerEvent.SetSubtitleStyle(
                                        subtitleStyle.copy(verticalOffset = subtitleStyle.verticalOffset + 1),
                                    ),
                                )
                            },
                        )
                    }
                }
                settingRow(
                    stringResource(R.string.subtitle_style_defaults),
                    modifier = Modifier.width(panelWidth).height(panelHeight),
                ) {
                    // The reset sends a separate event and carries no copy of the settings, so the
                    // default values are decided wherever ResetSubtitleStyle is handled.
                    shapedCard(Icons.Filled.Refresh, { onEvent(PlayerEvent.ResetSubtitleStyle) })
                }
            }
        }
    }
}
