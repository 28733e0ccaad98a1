/*
 * Keeps six untyped fields whose contents depend on which constructor ran, plus static color,
 * drawable and period helpers. getTintList checks resource ids against the no-arg constructor's
 * int arrays. updatePeriods casts periodQueue and periodTimelines to the Guava collections set by
 * the L_2 constructor, so each instance method needs its matching constructor. findCurrentPeriod
 * scans candidate ids with isMatchingPeriod.
 */
package ui.tint

import M0.B_2
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.media.MediaCrypto
import android.media.MediaFormat
import android.view.Surface
import androidx.appcompat.widget.P0_2
import androidx.appcompat.widget.V_2
import androidx.appcompat.widget.s_2
import androidx.appcompat.widget.u0_2
import androidx.room.RoomDatabase
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.common.collect.r_2
import p0.J_2
import p0.L_2
import p0.N
import s0.D_2
import x0.A_2

/** Tracks known media periods and resolves tint lists and drawables by resource id. */
class TintStateResolver {
  /**
   * A val set by every constructor. It holds a context, an int array, a codec, a task runner or a
   * period, depending on the constructor.
   */
  @JvmField val primary: Any?
  @JvmField var periodQueue: Any? = null
  @JvmField var periodTimelines: Any? = null
  @JvmField var currentPeriod: Any? = null
  @JvmField var playingPeriod: Any? = null
  @JvmField var readingPeriod: Any? = null

  /**
   * Assigns by position, not by name: currentPeriod receives the journal mode, and the lists land
   * in periodTimelines, playingPeriod and readingPeriod.
   */
  constructor(
    context: Context?,
    options: l2.e_2?,
    migrationContainer: H1.m_2,
    firstList: ArrayList<*>?,
    journalMode: RoomDatabase.JournalMode?,
    set: LinkedHashSet<*>?,
    secondList: ArrayList<*>?,
    thirdList: ArrayList<*>?,
  ) {
    primary = context
    periodQueue = migrationContainer
    periodTimelines = firstList
    currentPeriod = journalMode
    playingPeriod = secondList
    readingPeriod = thirdList
  }

  /**
   * getTintList relies on periodQueue, playingPeriod and readingPeriod being these arrays.
   */
  constructor() {
    primary = intArrayOf(2131230836, 2131230834, 2131230760)
    periodQueue = intArrayOf(2131230784, 2131230819, 2131230791, 2131230786, 2131230787, 2131230790, 2131230789)
    periodTimelines = intArrayOf(2131230833, 2131230835, 2131230777, 2131230829, 2131230830, 2131230831, 2131230832)
    currentPeriod = intArrayOf(2131230809, 2131230775, 2131230808)
    playingPeriod = intArrayOf(2131230827, 2131230837)
    readingPeriod = intArrayOf(2131230763, 2131230769, 2131230764, 2131230770)
  }

  constructor(
    codec: G0.o_2?,
    mediaFormat: MediaFormat?,
    mediaDescriptor: androidx.media3.common.b_2?,
    surface: Surface?,
    mediaCrypto: MediaCrypto?,
    handle: E1.k_2?,
  ) {
    primary = codec
    periodQueue = mediaFormat
    periodTimelines = mediaDescriptor
    currentPeriod = surface
    playingPeriod = mediaCrypto
    readingPeriod = handle
  }

  constructor(taskRunner: m4.d_2) {
    primary = taskRunner
    readingPeriod = q4.g_2.a
  }

  /**
   * Gives periodQueue and periodTimelines the immutable list and map that updatePeriods and
   * addPeriodIfPresent cast them to. The other three period fields stay null.
   */
  constructor(period: L_2?) {
    primary = period
    periodQueue = ImmutableList.n()
    periodTimelines = ImmutableMap.e()
  }

  /**
   * Rebuilds the known period timelines from the queued periods, or from the playing, reading and
   * current periods when the queue is empty.
   */
  fun updatePeriods(timeline: N) {
    val knownPeriodsBuilder: r_2<B_2, N> = ImmutableMap.a()
    @Suppress("UNCHECKED_CAST")
    val periods = periodQueue as ImmutableList<B_2?>
    // With an empty queue, the candidates are the playing, reading and current periods. The
    // equals-based checks keep a period held by two of these fields from being offered twice.
    if (periods.isEmpty()) {
      addPeriodIfPresent(
        knownPeriodsBuilder,
        playingPeriod as B_2?,
        timeline,
      )
      if (readingPeriod as B_2? != playingPeriod as B_2?) {
        addPeriodIfPresent(
          knownPeriodsBuilder,
          readingPeriod as B_2?,
          timeline,
        )
      }
      // For example, if current equals reading but not playing, it is skipped because reading was
      // already offered.
      if (currentPeriod as B_2? != playingPeriod as B_2? &&
        currentPeriod as B_2? != readingPeriod as B_2?
      ) {
        addPeriodIfPresent(
          knownPeriodsBuilder,
          currentPeriod as B_2?,
          timeline,
        )
      }
    } else {
      // Queued periods are offered in queue order. Current is added afterwards only if the queue
      // lacks it.
      for (periodIndex in periods.indices) {
        addPeriodIfPresent(
          knownPeriodsBuilder,
          periods[periodIndex],
          timeline,
        )
      }
      if (!periods.contains(currentPeriod as B_2?)) {
        addPeriodIfPresent(
          knownPeriodsBuilder,
          currentPeriod as B_2?,
          timeline,
        )
      }
    }
    // Replaced only after every addition, so each fallback lookup reads the map from the previous
    // update.
    periodTimelines = knownPeriodsBuilder.a(true)
  }

  /**
   * Keeps the new timeline when timeline.b finds periodId.a (any result but -1). Otherwise it
   * reuses the timeline stored for this id by the last update, or drops the id if none exists. A
   * null id adds nothing.
   */
  fun addPeriodIfPresent(
    builder: r_2<B_2, N>,
    periodId: B_2?,
    timeline: N,
  ) {
    if (periodId == null) {
      return
    }
    if (timeline.b(periodId.a) != -1) {
      builder.b(periodId, timeline)
    } else {
      @Suppress("UNCHECKED_CAST")
      val fallbackTimeline = (periodTimelines as ImmutableMap<B_2, N>)[periodId]
      if (fallbackTimeline != null) {
        builder.b(periodId, fallbackTimeline)
      }
    }
  }

  /**
   * Tests ids in a fixed order and returns the first hit. Single ids come first, then membership
   * in the periodQueue, playingPeriod and readingPeriod arrays. Those casts need the no-arg
   * constructor's arrays, and an unmatched id returns null.
   */
  fun getTintList(context: Context, resId: Int): ColorStateList? {
    if (resId == 2131230780) {
      return a.a_2.m(context, 2131099669)
    }
    if (resId == 2131230826) {
      return a.a_2.m(context, 2131099672)
    }
    if (resId == 2131230825) {
      val colors = IntArray(3)
      val attrColors = P0_2.d(context, 2130968861)
      // A stateful attribute list supplies both the first and last colors. Otherwise each color is
      // resolved separately.
      if (attrColors != null && attrColors.isStateful) {
        colors[0] = attrColors.getColorForState(P0_2.b, 0)
        colors[1] = P0_2.c(context, 2130968810)
        colors[2] = attrColors.defaultColor
      } else {
        colors[0] = P0_2.b(context, 2130968861)
        colors[1] = P0_2.c(context, 2130968810)
        colors[2] = P0_2.c(context, 2130968861)
      }
      // ColorStateList uses the first matching state set, so colors[i] pairs with the i-th state
      // and order decides precedence.
      return ColorStateList(arrayOf(P0_2.b, P0_2.e, P0_2.f), colors)
    }
    if (resId == 2131230768) {
      return createButtonColorStateList(context, P0_2.c(context, 2130968808))
    }
    if (resId == 2131230762) {
      return createButtonColorStateList(context, 0)
    }
    if (resId == 2131230767) {
      return createButtonColorStateList(context, P0_2.c(context, 2130968806))
    }
    // Both ids tested here skip the lookups below and reach the final return.
    if (resId != 2131230821 && resId != 2131230822) {
      if (arrayContains(resId, periodQueue as IntArray)) {
        return P0_2.d(context, 2130968812)
      }
      if (arrayContains(resId, playingPeriod as IntArray)) {
        return a.a_2.m(context, 2131099668)
      }
      if (arrayContains(resId, readingPeriod as IntArray)) {
        return a.a_2.m(context, 2131099667)
      }
      if (resId == 2131230818) {
        return a.a_2.m(context, 2131099670)
      }
      return null
    }
    return a.a_2.m(context, 2131099671)
  }

  companion object {
    @JvmStatic
    fun arrayContains(value: Int, array: IntArray): Boolean {
      for (item in array) {
        if (item == value) {
          return true
        }
      }
      return false
    }

    @JvmStatic
    fun createButtonColorStateList(context: Context, baseColor: Int): ColorStateList {
      // Pairs four colors by index with four state sets. baseColor comes last, and a base of 0
      // makes that entry 0.
      val highlightColor = P0_2.c(context, 2130968811)
      val disabledColor = P0_2.b(context, 2130968808)
      val blendedColor1 = L.a_2.b(highlightColor, baseColor)
      val blendedColor2 = L.a_2.b(highlightColor, baseColor)
      val states = arrayOf(P0_2.b, P0_2.d, P0_2.c, P0_2.f)
      val colors = intArrayOf(disabledColor, blendedColor1, blendedColor2, baseColor)
      return ColorStateList(states, colors)
    }

    @JvmStatic
    fun findCurrentPeriod(
      player: J_2,
      knownMediaPeriods: ImmutableList<B_2>,
      lastReportedPeriodId: B_2?,
      period: L_2,
    ): B_2? {
      // Any J_2 that is not an A_2 throws ClassCastException here.
      val exoPlayer = player as A_2
      val timeline = exoPlayer.A()
      val currentPeriodIndex = exoPlayer.x()
      // A null uid matches only ids whose a is also null.
      val currentPeriodUid: Any? = if (timeline.p()) null else timeline.l(currentPeriodIndex)
      // This value is -1 when J() or timeline.p() is true. isMatchingPeriod compares it only when
      // J() is false.
      val nextAdGroupIndex: Int =
        if (!exoPlayer.J() && !timeline.p()) {
          timeline
            .f(currentPeriodIndex, period, false)
            .b(D_2.S(exoPlayer.y()) - period.e)
        } else {
          -1
        }

      for (i in knownMediaPeriods.indices) {
        val periodId = knownMediaPeriods[i]
        if (isMatchingPeriod(
            periodId,
            currentPeriodUid,
            exoPlayer.J(),
            exoPlayer.u(),
            exoPlayer.v(),
            nextAdGroupIndex,
          )
        ) {
          return periodId
        }
      }
      // lastReportedPeriodId is tried only when the list is empty. A non-empty list with no match
      // gives null.
      if (knownMediaPeriods.isEmpty() && lastReportedPeriodId != null) {
        if (isMatchingPeriod(
            lastReportedPeriodId,
            currentPeriodUid,
            exoPlayer.J(),
            exoPlayer.u(),
            exoPlayer.v(),
            nextAdGroupIndex,
          )
        ) {
          return lastReportedPeriodId
        }
      }
      return null
    }

    /** Builds a layered drawable whose progress layer repeats the base drawable horizontally. */
    @JvmStatic
    fun createProgressLayerDrawable(resourceManager: u0_2, context: Context, dimenRes: Int): LayerDrawable {
      val size = context.resources.getDimensionPixelSize(dimenRes)
      val baseDrawable = resourceManager.c(context, 2131230823)
      val secondaryDrawable = resourceManager.c(context, 2131230824)
      val backgroundLayer: BitmapDrawable
      val progressLayer: BitmapDrawable
      // A BitmapDrawable of exactly size by size is reused as is. progressLayer wraps the same
      // bitmap in its own drawable, so the tile mode set below does not reach the background.
      if (baseDrawable is BitmapDrawable && baseDrawable.intrinsicWidth == size &&
        baseDrawable.intrinsicHeight == size
      ) {
        backgroundLayer = baseDrawable
        progressLayer = BitmapDrawable(baseDrawable.bitmap)
      } else {
        // The drawable is rendered into a new ARGB_8888 bitmap, with bounds set first so it fills
        // it. Two wrappers keep the tile mode separate.
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        baseDrawable.setBounds(0, 0, size, size)
        baseDrawable.draw(canvas)
        backgroundLayer = BitmapDrawable(bitmap)
        progressLayer = BitmapDrawable(bitmap)
      }
      // Tiling on X repeats the bitmap across the progress width instead of stretching it.
      progressLayer.setTileModeX(Shader.TileMode.REPEAT)
      val secondaryLayer: BitmapDrawable
      if (secondaryDrawable is BitmapDrawable && secondaryDrawable.intrinsicWidth == size &&
        secondaryDrawable.intrinsicHeight == size
      ) {
        secondaryLayer = secondaryDrawable
      } else {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        secondaryDrawable.setBounds(0, 0, size, size)
        secondaryDrawable.draw(canvas)
        secondaryLayer = BitmapDrawable(bitmap)
      }
      val layers = LayerDrawable(arrayOf<Drawable>(backgroundLayer, secondaryLayer, progressLayer))
      // setId indexes follow the array order above. ProgressBar locates its layers by these ids.
      layers.setId(0, android.R.id.background)
      layers.setId(1, android.R.id.secondaryProgress)
      layers.setId(2, android.R.id.progress)
      return layers
    }

    @JvmStatic
    fun isMatchingPeriod(
      periodId: B_2,
      currentPeriodUid: Any?,
      isPlayingAd: Boolean,
      playingAdGroupIndex: Int,
      playingAdIndexInAdGroup: Int,
      nextAdGroupIndex: Int,
    ): Boolean {
      // The != uses equals, so a different uid rules the id out before any index check.
      if (periodId.a != currentPeriodUid) {
        return false
      }
      // Example: with isPlayingAd false, b = -1, e = 2 and nextAdGroupIndex 2, the result is true.
      // With isPlayingAd true, b and c must instead equal the playing indices.
      val matchesPlayingAd =
        isPlayingAd &&
          periodId.b == playingAdGroupIndex &&
          periodId.c == playingAdIndexInAdGroup
      val matchesNextAd =
        !isPlayingAd &&
          periodId.b == -1 &&
          periodId.e == nextAdGroupIndex
      return matchesPlayingAd || matchesNextAd
    }

    @JvmStatic
    fun setPorterDuffColorFilter(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
      // Reads V_2.a so that class is initialized before the filter is applied.
      @Suppress("UNUSED_VARIABLE")
      val stateSet = V_2.a
      // mutate() keeps the filter off other drawables that share constant state. A null mode falls
      // back to s_2.b.
      drawable.mutate().setColorFilter(s_2.b(color, mode ?: s_2.b))
    }
  }
}
