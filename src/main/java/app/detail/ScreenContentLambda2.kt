/*
 * Supplies the bodies of many small composable slots through one callable. invoke casts its three
 * untyped arguments to a receiver scope, the Composer and, in most cases, an Int of change bits,
 * then the when on caseIndex picks one body. Most bodies compose a single text, empty state,
 * spacer or scrim, or skip their group when the change bits say nothing needs redoing. Three
 * bodies open a reusable layout node with a centred box measure policy and close it with
 * endGroup(true). Every body returns Unit except case 10, which returns a Modifier2.
 */
package app.detail

import app.animation.AnimatedVisibilityScope
import app.broadcast.getStringRes
import app.catalog3.CatalogComposables
import app.draw.DrawModifiers
import app.graphics.Colors
import app.graphics.Shapes
import app.graphics.SolidColor
import app.icons.FilledIcons
import app.lambda.BoxLayout
import app.lambda.ButtonScope
import app.lambda.CardScope
import app.lambda.PaddingModifiers
import app.lambda.SizeModifiers
import app.material.Label
import app.material.LocalTypography
import app.material.TypographyHolder
import app.modifier.Alignment
import app.modifier.Modifier2
import app.modifier.ModifierCompanion
import app.modifier.materializeModifier
import app.node.ComposeNodeKeys
import app.player2.SectionTitle
import app.slots.Composer
import app.slots.ComposerCompanion
import app.slots.TimestampComparator
import app.slots.setInt
import app.slots.setNode
import app.slots.setValue
import app.text.FontWeights
import app.theme.ThemeColors2
import app.theme.getFormattedString
import app.theme.getString
import app.ui.dispatch.TextStyle
import app.ui.lazy.LazyItemScope
import app.ui.tvlazy.TvLazyItemScope
import app.ui5.ContentColors
import app.ui5.LocalContentColors
import app.vector.ImageVectorBuilder
import app.vector.PathBuilder
import com.selvemex.tv.R
import ui.BackgroundModifiers
import ui.style.Poster
import ui.style.TextStyleLocal
import ui.style.TextStyles

/** Several composable lambdas merged into one class; [caseIndex] selects the body that runs. */
class ScreenContentLambda2(val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Gets its result by dispatching on caseIndex. Any value outside 0..28, negative ones
     * included, falls to the else body. Each body casts scopeAny to the scope type it expects, so
     * a scope of another type, or a non-Int changedAny where one is cast, throws
     * ClassCastException before anything is composed. The Composer passed in must be the one
     * currently composing, because the bodies record groups, nodes and remembered values in it.
     */
    override fun invoke(scopeAny: Any?, composerAny: Any?, changedAny: Any?): Any? {
        // Background shape used only by the scrim bodies, cases 12 to 14.
        val shape = Shapes.rectangle
        // Start of the modifier chain for bodies that build padding, size or spacer modifiers from
        // nothing.
        val base = ModifierCompanion
        // Unit result shared by every body except case 10, which returns a modifier instead.
        val done = Unit
        // Each branch is self-contained. Any index without its own branch silently renders the
        // placeholder in the else body rather than failing.
        return when (caseIndex) {
            // Button label for episodes_mark_previous_watched. It composes or skips according to
            // the change bits.
            0 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Button` = scopeAny as ButtonScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                // The first argument is the lowest change bit. The second is false only when the
                // bits under mask 0x11 read exactly 0x10. Examples: dirty 0x10 gives 0x10, so
                // false; dirty 0x11 gives 0x11, so true; dirty 0 gives 0, so true. When
                // shouldExecute returns false, the else branch calls skipToGroupEnd and the text
                // is not recomposed. Every other body that reads a dirty value uses this same
                // test, except case 11.
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    // Only the label string and the composer carry data. The other arguments are
                    // zero, false or null, and the final mask 0x1FFFE is shared by every plain
                    // button label in this class.
                    Poster.Text(
                        getString(R.string.episodes_mark_previous_watched, `$composer`), null, 0L, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, `$composer`, 0, 0, 0x1FFFE,
                    )
                } else {
                    // Skipping still moves the composer past this group, so its slot position
                    // stays in step with the caller.
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Same body as case 0, with the episodes_play string.
            1 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Button` = scopeAny as ButtonScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    Poster.Text(
                        getString(R.string.episodes_play, `$composer`), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, `$composer`, 0, 0, 0x1FFFE,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Composes the play_manually label. Case 4 is identical, so both indexes render the
            // same button text.
            2 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Button` = scopeAny as ButtonScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    Poster.Text(
                        getString(R.string.play_manually, `$composer`), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 0x1FFFE,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Hint text shown inside AnimatedVisibility. There is no change-bit check, so it
            // composes on every call.
            3 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$AnimatedVisibility` = scopeAny as AnimatedVisibilityScope
                val `$composer` = composerAny as Composer
                val text = getString(R.string.hero_press_back_trailer, `$composer`)
                // Reads the current TextStyles from the TextStyleLocal composition local. The cast
                // throws if a different type is provided there.
                val style = (`$composer`.consume(TextStyleLocal) as TextStyles).labelMedium
                val color = ThemeColors2.focusBackgroundColor
                // The text uses focusBackgroundColor and labelMedium. The padding call passes 8 in
                // its fourth side slot with mask 7. The flag argument 48 or 384 evaluates to 432.
                Poster.Text(
                    text,
                    PaddingModifiers.paddingSides(base, 0f, 0f, 0f, 8f, 7),
                    color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, `$composer`, 48 or 384, 0, 0xFFF8,
                )
                done
            }

            // Identical to case 2: the same play_manually label with the same defaults.
            4 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Button` = scopeAny as ButtonScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    Poster.Text(
                        getString(R.string.play_manually, `$composer`), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 0x1FFFE,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Lazy list item showing the see-all empty state. It sits inside a focusable box that
            // fills the width and is 400 high.
            5 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$item` = scopeAny as LazyItemScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    // fillMaxWidth at fraction 1 is applied first, then height 400, then
                    // focusable. Each call wraps the chain built before it.
                    val modifier = BackgroundModifiers.focusable(
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1f), 400f), false, null, 3,
                    )
                    // Box measure policy that centres its child; the false argument is passed as
                    // given.
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.center, false)
                    // The key hash, local map and materialized modifier are all read before the
                    // node group opens below.
                    val keyHash = `$composer`.compositeKeyHash.hashCode()
                    val locals = `$composer`.currentCompositionLocalMap()
                    val materialized = materializeModifier(`$composer`, modifier)
                    val factory = ComposeNodeKeys.constructor
                    // Opens the node group. Every setter below writes into this node, so they must
                    // stay between here and endGroup(true).
                    `$composer`.startReusableNode()
                    // On first composition the factory builds a new node. On later passes the
                    // existing node is reused, and the setters below only update it.
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    // Five setters run in this order: measure policy, locals, key hash, a node
                    // update and finally the materialized modifier.
                    setValue(`$composer`, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
                    setValue(`$composer`, locals, ComposeNodeKeys.setLocals)
                    setInt(`$composer`, keyHash, ComposeNodeKeys.setKeyHash)
                    setNode(`$composer`, ComposeNodeKeys.nodeUpdate)
                    setValue(`$composer`, materialized, ComposeNodeKeys.setModifier)
                    // The empty state receives the see-all title and subtitle, null for its other
                    // two slots, and 0 and 0xC as its flag arguments.
                    CatalogComposables.EmptyState(
                        getString(R.string.catalog_see_all_empty_title, `$composer`),
                        getString(R.string.catalog_see_all_empty_subtitle, `$composer`), null, null,
                        `$composer`, 0, 0xC,
                    )
                    // Closes the group opened by startReusableNode. Without it, everything
                    // composed afterwards would sit one group too deep.
                    `$composer`.endGroup(true)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Button label for cw_action_go_to_details, built like case 0.
            6 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Button` = scopeAny as ButtonScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    Poster.Text(
                        getString(R.string.cw_action_go_to_details, `$composer`), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 0x1FFFE,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Card content: a centred box filling the whole card holds a white see-all title.
            7 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Card` = scopeAny as CardScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    // Uses the shared fill-max-size element rather than building a chain from
                    // base.
                    val modifier = SizeModifiers.fillMaxSizeElement
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.center, false)
                    val keyHash = `$composer`.compositeKeyHash.hashCode()
                    val locals = `$composer`.currentCompositionLocalMap()
                    val materialized = materializeModifier(`$composer`, modifier)
                    val factory = ComposeNodeKeys.constructor
                    // Same node sequence as case 5: open the group, create the node or reuse it,
                    // then apply the setters in order.
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    setValue(`$composer`, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
                    setValue(`$composer`, locals, ComposeNodeKeys.setLocals)
                    setInt(`$composer`, keyHash, ComposeNodeKeys.setKeyHash)
                    setNode(`$composer`, ComposeNodeKeys.nodeUpdate)
                    setValue(`$composer`, materialized, ComposeNodeKeys.setModifier)
                    val text = getString(R.string.news_see_all, `$composer`)
                    val style = (`$composer`.consume(TextStyleLocal) as TextStyles).titleSmall
                    // White text in titleSmall style. The flag argument 0x180 is 384.
                    Poster.Text(
                        text, null, ThemeColors2.whiteColor,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, `$composer`, 0x180, 0, 0xFFFA,
                    )
                    // Closes the reusable node group opened above; it pairs one to one with
                    // startReusableNode.
                    `$composer`.endGroup(true)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // TV lazy item showing the empty state for the local library, with a bookmark-border
            // icon.
            8 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$item` = scopeAny as TvLazyItemScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    // The title is library_empty_local_title formatted with the library_type_items
                    // string as its only argument.
                    val title = getFormattedString(
                        R.string.library_empty_local_title,
                        arrayOf<Any?>(getString(R.string.library_type_items, `$composer`)), `$composer`,
                    )
                    val subtitle = getString(R.string.library_empty_local_subtitle, `$composer`)
                    // Icon vector is built once and cached
                    var icon = FilledIcons.bookmarkBorder
                    // A null cache means no build has happened yet. Once this block stores the
                    // vector, every later call reuses it.
                    if (icon == null) {
                        // Builder named Filled.BookmarkBorder. Width, height and both viewport
                        // sides are all 24; the remaining arguments are passed as given.
                        val builder = ImageVectorBuilder(
                            "Filled.BookmarkBorder", 24f, 24f, 24f, 24f, 0L, 0, false,
                            96,
                        )
                        // Black solid fill used for the single path added below.
                        val fill = SolidColor(Colors.black)
                        val path = PathBuilder(0.toByte(), 0)
                        // Outer outline, traced: from (17,3) to (7,3), a relative curve ending
                        // near (5.01,5), down to (5,21), relative steps to (12,18) and (19,21), up
                        // to (19,5), then a curve back to (17,3) before closing.
                        path.moveTo(17f, 3f)
                        path.lineTo(7f, 3f)
                        path.curveToRelative(-1.1f, 0f, -1.99f, 0.9f, -1.99f, 2f)
                        path.lineTo(5f, 21f)
                        path.lineToRelative(7f, -3f)
                        path.lineToRelative(7f, 3f)
                        path.lineTo(19f, 5f)
                        path.curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
                        path.close()
                        // Inner subpath, traced: from (17,18) a relative step to (12,15.82), then
                        // to (7,18), up to (7,5), relative steps across to (17,5) and down to
                        // (17,18), then close back to (17,18).
                        path.moveTo(17f, 18f)
                        path.lineToRelative(-5f, -2.18f)
                        path.lineTo(7f, 18f)
                        path.lineTo(7f, 5f)
                        path.lineToRelative(10f, 0f)
                        path.lineToRelative(0f, 13f)
                        path.close()
                        // Adds the collected path nodes with the black fill; the 0 argument is
                        // passed as given.
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
                        // The built vector is written back to the cache, so the build block runs
                        // only while the cache is null.
                        icon = builder.build()
                        FilledIcons.bookmarkBorder = icon
                    }
                    // icon is non-null here, because the branch above fills it whenever the cache
                    // was empty. The last two arguments are null and 8.
                    CatalogComposables.EmptyState(
                        title, subtitle,
                        icon,
                        null, `$composer`, 0, 8,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // TV lazy list item that adds only a spacer 8 high.
            9 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$item` = scopeAny as TvLazyItemScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    PaddingModifiers.spacer(`$composer`, SizeModifiers.height(base, 8f))
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // A modifier factory rather than a layout body. It returns the receiver chained with a
            // drawBehind built from the current primary content colour.
            10 -> {
                val `$this$drawWithContent` = scopeAny as Modifier2
                val `$composer` = composerAny as Composer
                // Replace group keyed by a fixed integer. It must be matched by endGroup(false)
                // before the result is returned.
                `$composer`.startReplaceGroup(-2126899193)
                val color = (`$composer`.consume(LocalContentColors) as ContentColors).primary
                // changed records the colour in the slot table and reports whether it differs from
                // the value recorded on the previous pass.
                val colorChanged = `$composer`.changed(color)
                var remembered = `$composer`.rememberedValue()
                // The remembered draw callback is rebuilt only when the colour changed or no value
                // has been stored yet. Otherwise the stored instance is reused, so drawBehind gets
                // the same object across recompositions.
                if (colorChanged || remembered === ComposerCompanion.Empty) {
                    // Wraps the colour with 1 as its second argument and stores the result for the
                    // next pass.
                    remembered = TimestampComparator(color, 1)
                    `$composer`.updateRememberedValue(remembered)
                }
                // The remembered value is cast to Function1 for drawBehind. Anything else stored
                // at this slot would throw here.
                val result = `$this$drawWithContent`.then(DrawModifiers.drawBehind(base, remembered as Function1<*, *>))
                `$composer`.endGroup(false)
                // Returns the chained modifier, not Unit. Callers of this index must treat the
                // result as a Modifier2.
                result
            }

            // Wraps a composable content lambda passed as scopeAny and calls it when the change
            // bits allow.
            11 -> {
                @Suppress("UNCHECKED_CAST") val content = scopeAny as Function2<Any?, Any?, Any?>
                val `$composer` = composerAny as Composer
                var `$dirty` = changedAny as Int
                // When bits 0x6 are both clear, the lambda's identity decides: 4 is added if
                // changedInstance reports a new instance, 2 if it is the same one. Example: dirty
                // 0 with an unchanged lambda becomes 2.
                if ((`$dirty` and 0x6) == 0) {
                    `$dirty` = `$dirty` or (if (`$composer`.changedInstance(content)) 4 else 2)
                }
                // Unlike the other bodies, this mask also covers bit 0x2. The second argument is
                // false only when dirty under mask 0x13 equals 18. Example: dirty 2 gives 2, so
                // content runs; dirty 0x12 gives 18, so the second argument is false.
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x13) != 18)) {
                    // Forwards only bits 0x2 to 0x8 as the content's own change flags. For dirty 2
                    // the content receives 2.
                    content.invoke(`$composer`, `$dirty` and 0xE)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Full-size black scrim at 0.45 alpha inside AnimatedVisibility. It composes on every
            // call, with no change-bit check.
            12 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$AnimatedVisibility` = scopeAny as AnimatedVisibilityScope
                val `$composer` = composerAny as Composer
                BoxLayout.box(
                    BackgroundModifiers.background(
                        SizeModifiers.fillMaxSizeElement, Colors.withAlpha(Colors.black, 0.45f), shape,
                    ),
                    `$composer`, 6,
                )
                done
            }

            // Same scrim as case 12, also at 0.45 alpha.
            13 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$AnimatedVisibility` = scopeAny as AnimatedVisibilityScope
                val `$composer` = composerAny as Composer
                BoxLayout.box(
                    BackgroundModifiers.background(
                        SizeModifiers.fillMaxSizeElement, Colors.withAlpha(Colors.black, 0.45f), shape,
                    ),
                    `$composer`, 6,
                )
                done
            }

            // Lighter scrim at 0.35 alpha; otherwise it matches cases 12 and 13.
            14 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$AnimatedVisibility` = scopeAny as AnimatedVisibilityScope
                val `$composer` = composerAny as Composer
                BoxLayout.box(
                    BackgroundModifiers.background(
                        SizeModifiers.fillMaxSizeElement, Colors.withAlpha(Colors.black, 0.35f), shape,
                    ),
                    `$composer`, 6,
                )
                done
            }

            // Card text for the timing sync line: white, medium weight, with padding values 14 and
            // 9.
            15 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Card` = scopeAny as CardScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    val text = getStringRes(R.string.subtitle_timing_sync_line, `$composer`)
                    // Copies bodyMedium with FontWeights.medium. The other arguments are zero or
                    // null, and 16777211 is passed as the final mask.
                    val style = TextStyle.copyWithDefaults(
                        (`$composer`.consume(TextStyleLocal) as TextStyles).bodyMedium, 0L, 0L, FontWeights.medium,
                        null, 0L, 0L, 0L, null, null, 16777211,
                    )
                    val color = Colors.white
                    Poster.Text(
                        text,
                        PaddingModifiers.paddingSymmetric(base, 14f, 9f),
                        color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, `$composer`, 432, 0, 0xFFF8,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Lazy item showing the my_lists_section header through SectionTitle.
            16 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$item` = scopeAny as LazyItemScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    SectionTitle(
                        0, `$composer`, getString(R.string.my_lists_section, `$composer`),
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Lazy item with the empty-lists message, using focusBackgroundColor and padding
            // values 16 and 4.
            17 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$item` = scopeAny as LazyItemScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    val text = getString(R.string.my_lists_empty, `$composer`)
                    val color = ThemeColors2.focusBackgroundColor
                    // The style comes from LocalTypography rather than TextStyleLocal, and the
                    // text goes through Label instead of Poster. The cast throws if another type
                    // is provided.
                    val style = (`$composer`.consume(LocalTypography) as TypographyHolder).labelMedium
                    Label.Text(
                        text,
                        PaddingModifiers.paddingSymmetric(base, 16f, 4f),
                        color,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, style, `$composer`, 48 or 384, 0, 0x1FFF8,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Lazy item showing the my_lists_categories_header header, built like case 16.
            18 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$item` = scopeAny as LazyItemScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    SectionTitle(
                        0, `$composer`, getString(R.string.my_lists_categories_header, `$composer`),
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Card text for subtitle_reset_defaults: white bodyMedium with padding values 12 and
            // 10.
            19 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Card` = scopeAny as CardScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    val text = getString(R.string.subtitle_reset_defaults, `$composer`)
                    val style = (`$composer`.consume(TextStyleLocal) as TextStyles).bodyMedium
                    val color = Colors.white
                    Poster.Text(
                        text,
                        PaddingModifiers.paddingSymmetric(base, 12f, 10f),
                        color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, `$composer`, 432, 0, 0xFFF8,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Card body that composes nothing when the change bits allow execution. Otherwise it
            // only skips to the end of the group.
            20 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Card` = scopeAny as CardScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (!`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Card text for subtitle_style_reset: white at 0.8 alpha, bodyMedium, with padding
            // values 16 and 10.
            21 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Card` = scopeAny as CardScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    val text = getString(R.string.subtitle_style_reset, `$composer`)
                    val style = (`$composer`.consume(TextStyleLocal) as TextStyles).bodyMedium
                    val color = Colors.withAlpha(Colors.white, 0.8f)
                    Poster.Text(
                        text,
                        PaddingModifiers.paddingSymmetric(base, 16f, 10f),
                        color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, `$composer`, 432, 0, 0xFFF8,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Card text for the timing sync button: white, titleMedium at semi-bold weight, with
            // padding values 28 and 12.
            22 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Card` = scopeAny as CardScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    // getStringRes is used here, as in case 15, while the other labels use
                    // getString.
                    val text = getStringRes(R.string.subtitle_timing_sync_button, `$composer`)
                    val style = TextStyle.copyWithDefaults(
                        (`$composer`.consume(TextStyleLocal) as TextStyles).titleMedium, 0L, 0L, FontWeights.semiBold,
                        null, 0L, 0L, 0L, null, null, 16777211,
                    )
                    val color = Colors.white
                    Poster.Text(
                        text,
                        PaddingModifiers.paddingSymmetric(base, 28f, 12f),
                        color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, `$composer`, 432, 0, 0xFFF8,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Button label for profile_edit_label, built like case 0.
            23 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Button` = scopeAny as ButtonScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    Poster.Text(
                        getString(R.string.profile_edit_label, `$composer`), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 0x1FFFE,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Button label for profile_pin_remove, built like case 0.
            24 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Button` = scopeAny as ButtonScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    Poster.Text(
                        getString(R.string.profile_pin_remove, `$composer`), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 0x1FFFE,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Button label for adult_pin_remove, built like case 0.
            25 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Button` = scopeAny as ButtonScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    Poster.Text(
                        getString(R.string.adult_pin_remove, `$composer`), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 0x1FFFE,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Button label for profile_delete, built like case 0.
            26 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Button` = scopeAny as ButtonScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    Poster.Text(
                        getString(R.string.profile_delete, `$composer`), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 0x1FFFE,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Button label for profile_delete_btn, built like case 0.
            27 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$Button` = scopeAny as ButtonScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    Poster.Text(
                        getString(R.string.profile_delete_btn, `$composer`), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, `$composer`, 0, 0, 0x1FFFE,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            // Lazy item with the search keyboard hint in focusRingColor and bodySmall style.
            28 -> {
                @Suppress("UNUSED_VARIABLE") val `$this$item` = scopeAny as LazyItemScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    val text = getString(R.string.search_keyboard_hint, `$composer`)
                    val style = (`$composer`.consume(TextStyleLocal) as TextStyles).bodySmall
                    val color = ThemeColors2.focusRingColor
                    // The text fills the width before padding is applied with values 52 and 0; the
                    // 2 is passed as given.
                    Poster.Text(
                        text,
                        PaddingModifiers.paddingSymmetricDefaults(SizeModifiers.fillMaxWidth(base, 1f), 52f, 0f, 2),
                        color, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, style, `$composer`, 432, 0, 0xFFF8,
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }

            else -> {
                // Fallback for every caseIndex not matched above. It shows a placeholder centred
                // in a full-width box, with 80 passed in the second side slot of the padding and
                // mask 13.
                @Suppress("UNUSED_VARIABLE") val `$this$item` = scopeAny as LazyItemScope
                val `$composer` = composerAny as Composer
                val `$dirty` = changedAny as Int
                if (`$composer`.shouldExecute(`$dirty` and 0x1, (`$dirty` and 0x11) != 0x10)) {
                    // fillMaxWidth at fraction 1 is applied before the padding, so the padding is
                    // measured inside the full width.
                    val modifier = PaddingModifiers.paddingSides(SizeModifiers.fillMaxWidth(base, 1f), 0f, 80f, 0f, 0f, 13)
                    val measurePolicy = BoxLayout.measurePolicy(Alignment.center, false)
                    val keyHash = `$composer`.compositeKeyHash.hashCode()
                    val locals = `$composer`.currentCompositionLocalMap()
                    val materialized = materializeModifier(`$composer`, modifier)
                    val factory = ComposeNodeKeys.constructor
                    // Same node sequence as cases 5 and 7. Keep the setters between
                    // startReusableNode and endGroup(true) when changing this body.
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    setValue(`$composer`, measurePolicy, ComposeNodeKeys.setMeasurePolicy)
                    setValue(`$composer`, locals, ComposeNodeKeys.setLocals)
                    setInt(`$composer`, keyHash, ComposeNodeKeys.setKeyHash)
                    setNode(`$composer`, ComposeNodeKeys.nodeUpdate)
                    setValue(`$composer`, materialized, ComposeNodeKeys.setModifier)
                    // The placeholder receives 0 and 1, the composer, and null as its last
                    // argument.
                    CatalogComposables.Placeholder(
                        0, 1, `$composer`, null,
                    )
                    // Closes the node group; it is reached only on the executing branch, matching
                    // the startReusableNode call above.
                    `$composer`.endGroup(true)
                } else {
                    `$composer`.skipToGroupEnd()
                }
                done
            }
        }
    }
}
