/*
 * Shows a two-stage subtitle timing overlay for a TV player: first a prompt to capture the
 * playback moment, then a scrollable list of subtitle lines to match against it.
 * SubtitleTimingScreen owns the stage and the anchor time, which is the captured time or else the
 * live position. It narrows the cues to a window around that anchor and hands them to
 * SubtitleTimingContent. That composable scrolls to the cue nearest the anchor and focuses it, and
 * each CueCaptureButton reports its cue's index in the screen's cue list back through onCueSelected.
 */
package app.player2

import com.selvemex.tv.R
import com.alsario.tvv3.domain.model.Subtitle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.tv.material3.Border
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.absoluteValue

/**
 * Row height and row spacing in dp; both feed the picker height and the LazyColumn spacing.
 */
const val LINE_HEIGHT = 56f
const val GAP = 8f
/**
 * Matches a brace block whose content starts with a backslash and holds no nested braces, such as
 * "{\an8}", so inline style tags can be stripped before a cue is displayed.
 */
val TAG_PATTERN = Regex("\\{\\\\[^{}]*\\}")

// Keeps at most 90 cues, centred on the active index where the list allows it.
fun limitCues(activeIndex: Int, cues: List<SubtitleSyncCue>): List<SubtitleSyncCue> {
  val windowSize = 90
  val padding = windowSize / 2
  return if (cues.size <= windowSize) {
    cues
  } else {
    // Worked example with 200 cues and activeIndex 190: from = 145 and until = min(235, 200) =
    // 200, so the window is only 55 long.
    var from = (activeIndex - padding).coerceAtLeast(0)
    val until = (from + windowSize).coerceAtMost(cues.size)
    if (until - from < windowSize) {
      // Near the end the window is pulled back to keep its full size: in the example above from
      // becomes 110, giving cues 110 to 199. Near the start, activeIndex 10 gives from = 0 and
      // until = 90, with no adjustment needed.
      from = (until - windowSize).coerceAtLeast(0)
    }
    cues.subList(from, until)
  }
}

@Composable
fun SubtitleTimingScreen(
  modifier: Modifier,
  currentPositionMs: Long,
  selectedSubtitle: Subtitle?,
  cues: List<SubtitleSyncCue>,
  capturedAtMs: Long?,
  error: String?,
  warning: String?,
  isLoadingCues: Boolean,
  onCaptureNow: () -> Unit,
  onCueSelected: (Int) -> Unit,
) {
  val focusRequester = remember { FocusRequester() }
  // Until a capture exists the anchor follows the live position, so visibleCues and the
  // nearest-cue selection are recomputed whenever the position changes.
  val anchorMs = capturedAtMs ?: currentPositionMs

  // Cues within three minutes of the anchor; if none fall in that range, the whole list is used.
  val visibleCues = remember(cues, anchorMs) {
    if (cues.isEmpty()) {
      emptyList()
    } else {
      val sorted = cues.sortedBy { it.startTimeMs }
      // Clamped so an anchor under three minutes does not produce a negative lower bound.
      val fromMs = (anchorMs - 180_000L).coerceAtLeast(0L)
      val toMs = anchorMs + 180_000L
      val nearby = sorted.filter { it.startTimeMs in fromMs..toMs }
      if (nearby.isNotEmpty()) {
        if (nearby.size > 90) {
          // Only when more than 90 cues fall in range is the list trimmed, centred on the one
          // whose start is closest to the anchor. minByOrNull keeps the first of equally close
          // cues.
          val nearest = nearby.indices.minByOrNull { i -> (nearby[i].startTimeMs - anchorMs).absoluteValue } ?: 0
          limitCues(nearest, nearby)
        } else {
          nearby
        }
      } else {
        // Fallback when no cue starts within three minutes: the nearest cue in the whole sorted
        // list is the centre. Lists of 90 or fewer come back whole.
        val nearest = sorted.indices.minByOrNull { i -> (sorted[i].startTimeMs - anchorMs).absoluteValue } ?: 0
        limitCues(nearest, sorted)
      }
    }
  }

  // Keyed on capturedAtMs, so a new or cleared capture recreates the stage from its initial rule.
  var stage by remember(capturedAtMs) {
    mutableStateOf(if (capturedAtMs != null) SubtitleTimingStage.PICK_LINE else SubtitleTimingStage.WAIT_FOR_SYNC)
  }

  // Moves to PICK_LINE whenever a non-null capture arrives, whatever stage the user was in.
  LaunchedEffect(capturedAtMs) {
    if (capturedAtMs != null) stage = SubtitleTimingStage.PICK_LINE
  }

  LaunchedEffect(stage) {
    if (stage == SubtitleTimingStage.WAIT_FOR_SYNC) {
      // requestFocus throws if the requester is not yet attached to a composed node; runCatching
      // turns that into a no-op.
      runCatching { focusRequester.requestFocus() }
    }
  }

  // The PICK_LINE stage is wider, lighter and less padded than the prompt, to fit the cue list.
  Box(
    modifier = modifier
      .fillMaxWidth(if (stage == SubtitleTimingStage.PICK_LINE) 0.94f else 0.6f)
      .clip(RoundedCornerShape(24.dp))
      .background(
        if (stage == SubtitleTimingStage.PICK_LINE) Color(0x2E090909) else Color(0x47090909),
        RectangleShape,
      )
      .padding(
        horizontal = if (stage == SubtitleTimingStage.PICK_LINE) 26.dp else 34.dp,
        vertical = if (stage == SubtitleTimingStage.PICK_LINE) 20.dp else 30.dp,
      ),
  ) {
    when (stage) {
      // Starting sync switches to PICK_LINE straight away, before capturedAtMs is set. Meanwhile
      // the header reads "Capturing..." and the list follows the live position.
      SubtitleTimingStage.WAIT_FOR_SYNC -> SyncPrompt(
        onStartSync = {
          onCaptureNow()
          stage = SubtitleTimingStage.PICK_LINE
        },
        focusRequester = focusRequester,
      )

      SubtitleTimingStage.PICK_LINE -> SubtitleTimingContent(
        currentPositionMs = anchorMs,
        selectedSubtitle = selectedSubtitle,
        cues = visibleCues,
        capturedAtMs = capturedAtMs,
        errorText = error,
        warningText = warning,
        isLoadingCues = isLoadingCues,
        onCueTapped = { onCueSelected(cues.indexOf(visibleCues[it])) },
      )
    }
  }
}

@Composable
fun SyncPrompt(
  onStartSync: () -> Unit,
  focusRequester: FocusRequester,
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(20.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
      text = stringResource(R.string.subtitle_timing_sync_prompt),
      color = Color.White,
      style = MaterialTheme.typography.headlineSmall,
    )
    Surface(
      onClick = onStartSync,
      modifier = Modifier.focusRequester(focusRequester),
      shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(14.dp)),
      colors = ClickableSurfaceDefaults.colors(
        containerColor = Color.White.copy(alpha = 0.14f),
        focusedContainerColor = Color.White.copy(alpha = 0.26f),
      ),
    ) {
      Text(stringResource(R.string.subtitle_sync_start))
    }
  }
}

@Composable
fun SubtitleTimingContent(
  currentPositionMs: Long,
  selectedSubtitle: Subtitle?,
  cues: List<SubtitleSyncCue>,
  capturedAtMs: Long?,
  errorText: String?,
  warningText: String?,
  isLoadingCues: Boolean,
  onCueTapped: (Int) -> Unit,
) {
  // Nearest cue to the anchor, by start time; 0 for an empty list. Example: starts 1000, 4000 and
  // 9000 with anchor 5000 give distances 4000, 1000 and 4000, so index 1.
  val selectedIndex = remember(currentPositionMs, cues) {
    cues.indices.minByOrNull { i -> (cues[i].startTimeMs - currentPositionMs).absoluteValue } ?: 0
  }
  val listState = rememberLazyListState()
  // A new requester is made whenever the capture, selection or list size changes, so the effect
  // below focuses the newly selected row.
  val focusRequester = remember(capturedAtMs, selectedIndex, cues.size) { FocusRequester() }

  LaunchedEffect(capturedAtMs, selectedIndex, cues.size) {
    if (cues.isNotEmpty()) {
      // Scrolling first makes the selected row composed, so its requester is attached before focus
      // is requested.
      listState.scrollToItem(selectedIndex)
      runCatching { focusRequester.requestFocus() }
    }
  }

  Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = if (capturedAtMs != null) "Captured at ${formatTime(capturedAtMs)}" else "Capturing...",
        color = Color.White.copy(alpha = 0.9f),
        style = MaterialTheme.typography.bodyMedium,
      )
      selectedSubtitle?.let { sub ->
        Text(
          text = Subtitle.languageCodeToName(sub.lang),
          color = Color.White.copy(alpha = 0.68f),
          style = MaterialTheme.typography.bodySmall,
        )
      }
    }
    // An error is shown above the list but does not stop the rest from rendering.
    if (!errorText.isNullOrBlank()) {
      Text(text = errorText, color = Color(0xFF9BE2AF), style = MaterialTheme.typography.bodySmall)
    }
    if (!warningText.isNullOrBlank()) {
      Text(text = warningText, color = Color(0xFFFFB37A), style = MaterialTheme.typography.bodySmall)
      // A warning replaces everything below it; this return ends SubtitleTimingContent, since
      // Column's content lambda is inline.
      return
    }

    // Checks run in a fixed order: no subtitle, then loading, then an empty list. Only the first
    // that matches is shown.
    if (selectedSubtitle == null) {
      Text(
        text = stringResource(R.string.subtitle_timing_select_addon_first),
        color = Color(0xFFFFB37A),
        style = MaterialTheme.typography.bodyMedium,
      )
      return
    }
    if (isLoadingCues) {
      Box(
        modifier = Modifier.fillMaxWidth().height(360.dp),
        contentAlignment = Alignment.Center,
      ) {
        Column(
          verticalArrangement = Arrangement.spacedBy(10.dp),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          CircularProgressIndicator(modifier = Modifier.size(24.dp))
          Text(
            text = stringResource(R.string.subtitle_timing_loading_lines),
            color = Color.White.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodyMedium,
          )
        }
      }
      return
    }
    if (cues.isEmpty()) {
      Text(
        text = stringResource(R.string.subtitle_timing_no_lines),
        color = Color.White.copy(alpha = 0.72f),
        style = MaterialTheme.typography.bodyMedium,
      )
      return
    }

    val visibleCountMath = 5
    // 8 × 5 + 56 × 6 + 8 = 384 dp, enough for about six rows with their gaps.
    val pickerHeight = (GAP * visibleCountMath.toFloat() + LINE_HEIGHT * (visibleCountMath + 1).toFloat() + 8f).dp

    LazyColumn(
      modifier = Modifier.height(pickerHeight),
      state = listState,
      contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
      verticalArrangement = Arrangement.spacedBy(GAP.dp),
    ) {
      itemsIndexed(cues) { index, cue ->
        CueCaptureButton(
          cue = cue,
          focusRequester = if (index == selectedIndex) focusRequester else null,
          onClick = { onCueTapped(index) },
        )
      }
    }

    Text(
      text = stringResource(R.string.subtitle_timing_back_cancel),
      color = Color.White.copy(alpha = 0.55f),
      style = MaterialTheme.typography.bodySmall,
    )
  }
}

@Composable
fun CueCaptureButton(
  cue: SubtitleSyncCue,
  focusRequester: FocusRequester?,
  onClick: () -> Unit,
) {
  // Focus is tracked locally so the unfocused container colour can switch to the highlight as
  // well.
  var focused by remember { mutableStateOf(false) }
  val focusedColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.9f)
  val textColor = MaterialTheme.colorScheme.onSurface
  Surface(
    onClick = onClick,
    modifier = Modifier
      .fillMaxWidth()
      .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
      .onFocusChanged { focused = it.isFocused },
    shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(12.dp)),
    colors = ClickableSurfaceDefaults.colors(
      containerColor = if (focused) focusedColor else Color.White.copy(alpha = 0.07f),
      focusedContainerColor = focusedColor,
    ),
    scale = ClickableSurfaceDefaults.scale(focusedScale = 1.015f),
    border = ClickableSurfaceDefaults.border(
      border = Border(BorderStroke(1.dp, Color.Transparent), shape = RoundedCornerShape(12.dp)),
      focusedBorder = Border(BorderStroke(1.dp, Color.Transparent), shape = RoundedCornerShape(12.dp)),
    ),
  ) {
    Text(
      text = TAG_PATTERN.replace(cue.text, "").trim(),
      color = textColor,
      fontSize = 16.sp,
    )
  }
}
