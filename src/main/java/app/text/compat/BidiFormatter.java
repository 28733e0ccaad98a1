package app.text.compat;

import H1.n_2;

import android.text.SpannableStringBuilder;

/**
 * Wraps strings with Unicode bidi formatting characters so that they can be concatenated into bidi
 * text within a left-to-right or right-to-left context.
 */
public final class BidiFormatter {
    /**
     * Right-to-left and left-to-right marks, placed around wrapped text by unicodeWrap.
     */
    public static final String RLM_STRING = Character.toString('\u200f');
    public static final String LRM_STRING = Character.toString('\u200e');

    public static final BidiFormatter DEFAULT_LTR = new BidiFormatter(/* isRtlContext= */ false);
    public static final BidiFormatter DEFAULT_RTL = new BidiFormatter(/* isRtlContext= */ true);

    static {
        n_2 defaultHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    }

    /**
     * The context direction. It decides which mark, if any, unicodeWrap adds.
     */
    public final boolean isRtl;

    public BidiFormatter(boolean isRtlContext) {
        n_2 heuristic = TextDirectionHeuristics.LTR;
        isRtl = isRtlContext;
    }

    /**
     * Estimates the directionality of the first strongly directional text in the input, taking
     * embeddings and overrides into account. Returns -1 for LTR, 1 for RTL and 0 if unknown.
     */
    public static int getEntryDirectionality(CharSequence str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        scanner.index = 0;
        int level = 0;
        int levelDirection = 0;
        int firstNonEmptyLevel = 0;
        // Stops at a strong character at level 0, or once the first non-empty embedding level is
        // recorded.
        while (scanner.index < scanner.length && firstNonEmptyLevel == 0) {
            CharSequence text = scanner.text;
            byte directionality;
            // A valid surrogate pair is read as one code point and advances the index by 2.
            if (Character.isHighSurrogate(scanner.lastChar = text.charAt(scanner.index))) {
                int codePoint = Character.codePointAt(text, scanner.index);
                scanner.index += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                scanner.index++;
                char lastChar = scanner.lastChar;
                // Characters below U+0700 are looked up in DIRECTIONALITY_CACHE instead of calling
                // Character.getDirectionality.
                if (lastChar < '\u0700') {
                    directionality = DirectionalityScanner.DIRECTIONALITY_CACHE[lastChar];
                } else {
                    directionality = Character.getDirectionality(lastChar);
                }
            }
            // The cases are Character.DIRECTIONALITY_* values.
            switch (directionality) {
                case 0: // L
                    if (level == 0) {
                        return -1;
                    }
                    firstNonEmptyLevel = level;
                    break;
                case 1: // R
                case 2: // AL
                    if (level == 0) {
                        return 1;
                    }
                    firstNonEmptyLevel = level;
                    break;
                case 9: // BN
                    break;
                case 14: // LRE
                case 15: // LRO
                    level++;
                    levelDirection = -1;
                    break;
                case 16: // RLE
                case 17: // RLO
                    level++;
                    levelDirection = 1;
                    break;
                case 18: // PDF
                    level--;
                    levelDirection = 0;
                    break;
                // At level 0 this leaves firstNonEmptyLevel at 0, so neutrals outside any
                // embedding are skipped.
                default:
                    firstNonEmptyLevel = level;
                    break;
            }
        }
        // Empty input, or input with no strong character and no content inside an embedding, gives
        // 0.
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // A nonzero value is the direction of the last embedding opened with no PDF after it.
        if (levelDirection != 0) {
            return levelDirection;
        }
        // After a PDF resets levelDirection, the embedding that opened firstNonEmptyLevel is found
        // by scanning back. Each PDF raises the level and each opener lowers it.
        while (scanner.index > 0) {
            switch (scanner.previousDirectionality()) {
                case 14: // LRE
                case 15: // LRO
                    if (firstNonEmptyLevel == level) {
                        return -1;
                    }
                    level--;
                    break;
                case 16: // RLE
                case 17: // RLO
                    if (firstNonEmptyLevel == level) {
                        return 1;
                    }
                    level--;
                    break;
                case 18: // PDF
                    level++;
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Estimates the directionality of the last strongly directional text in the input, taking
     * embeddings and overrides into account. Returns -1 for LTR, 1 for RTL and 0 if unknown.
     */
    public static int getExitDirectionality(CharSequence str) {
        DirectionalityScanner scanner = new DirectionalityScanner(str);
        // Scans backward from the end. The first strong character outside any embedding decides.
        scanner.index = scanner.length;
        int level = 0;
        int lastNonEmptyLevel = 0;
        while (scanner.index > 0) {
            switch (scanner.previousDirectionality()) {
                case 0: // L
                    if (level == 0) {
                        return -1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
                case 1: // R
                case 2: // AL
                    if (level == 0) {
                        return 1;
                    }
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
                case 9: // BN
                    break;
                case 14: // LRE
                case 15: // LRO
                    // Reaching the opener of the level where content was last seen gives that
                    // opener's direction.
                    if (lastNonEmptyLevel == level) {
                        return -1;
                    }
                    level--;
                    break;
                case 16: // RLE
                case 17: // RLO
                    if (lastNonEmptyLevel == level) {
                        return 1;
                    }
                    level--;
                    break;
                // Scanning backward, a PDF enters an embedding, so the level rises.
                case 18: // PDF
                    level++;
                    break;
                // Other classes only record the level. Unlike strong characters at level 0, they
                // never return.
                default:
                    if (lastNonEmptyLevel == 0) {
                        lastNonEmptyLevel = level;
                    }
                    break;
            }
        }
        return 0;
    }

    /**
     * Wraps the input in Unicode bidi embedding characters when its direction differs from the
     * context direction, and adds an LRM or RLM mark before and after it so that the surrounding
     * text is not affected.
     *
     * @param str        The string that needs to be wrapped.
     * @return The wrapped string.
     */
    public SpannableStringBuilder unicodeWrap(CharSequence str) {
        // The text's direction is always judged with FIRSTSTRONG_LTR. The context direction is
        // this.isRtl.
        final n_2 heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        if (str == null) return null;
        final boolean isRtl = heuristic.d(str, str.length());

        SpannableStringBuilder result = new SpannableStringBuilder();
        final n_2 textDir = isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
        boolean markRtl = textDir.d(str, str.length());
        // LRM is only possible in an LTR context and RLM only in an RTL one. Otherwise the empty
        // string is appended.
        String MARK = (!this.isRtl && (markRtl || getEntryDirectionality(str) == 1)) ? LRM_STRING
           : ((this.isRtl && (!markRtl || getEntryDirectionality(str) == -1)) ? RLM_STRING
                : "" // no mark
        );
        result.append(MARK);
        // RLE or LRE plus a closing PDF are added only when the text direction differs from the
        // context.
        if (isRtl != this.isRtl) {
            result.append(isRtl ? '\u202b' : '\u202a'); // RLE : LRE
            result.append(str);
            result.append('\u202c'); // PDF
        } else {
            result.append(str);
        }

        final n_2 textDir2 = isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
        markRtl = textDir2.d(str, str.length());
        // Same mark rule as the leading mark, but judged on the exit direction of the text.
        MARK = (!this.isRtl && (markRtl || getExitDirectionality(str) == 1))
            ? LRM_STRING
            : ((this.isRtl && (!markRtl || getExitDirectionality(str) == -1)) ? RLM_STRING
                : "" // no mark
        );
        result.append(MARK);
        return result;
    }
}
