/*
 * Immutable value object bundling the sizes, paddings, radii, line heights and line limit for an
 * episode card, with equals, hashCode and toString written field by field. Float fields are
 * compared and printed through m3.f_2. The three long fields, letter spacing and two line heights,
 * go through m3.p_2 instead. descriptionMaxLines is the only field compared with ==. All three
 * methods walk the fields in constructor order, so a new field has to be added to the constructor,
 * equals, hashCode and toString together.
 */
package app.detail;

import com.alsario.tvv3.data.local.LocalHelpers;

public final class EpisodeCardMetrics {
    /**
     * Fields are declared alphabetically, but every method uses constructor order, which starts at
     * rowHorizontalPadding.
     */
    public final float cardHeight;

    public final float cardWidth;

    public final float contentBottomPadding;

    public final float contentPadding;

    public final float cornerRadius;

    /**
     * One of three long fields; together with episodeBadgeLetterSpacing and titleLineHeight it is
     * compared, hashed and printed through m3.p_2 instead of m3.f_2.
     */
    public final long descriptionLineHeight;
    /**
     * The only int field. It is compared with ==, hashed through r3.a_2.a and appended to the
     * string directly.
     */
    public final int descriptionMaxLines;

    public final float episodeBadgeCornerRadius;

    public final float episodeBadgeHorizontalPadding;

    /**
     * A long, not a float, so it is handled by m3.p_2 like the two line heights.
     */
    public final long episodeBadgeLetterSpacing;

    public final float episodeBadgeVerticalPadding;

    public final float imdbLogoHeight;

    public final float imdbLogoWidth;

    public final float itemSpacing;

    public final float metadataIconSize;

    public final float progressBarHeight;

    public final float rowHorizontalPadding;

    public final float rowVerticalPadding;

    public final float statusBadgeInset;

    public final float statusBadgeSize;

    public final float statusIconSize;

    public final long titleLineHeight;

    /**
     * The parameter order sets the order of the equals comparisons, the hash chain and the
     * toString labels. It runs from rowHorizontalPadding through to statusBadgeInset.
     */
    public EpisodeCardMetrics(float rowHorizontalPadding, float rowVerticalPadding, float itemSpacing, float cardWidth, float cardHeight, float cornerRadius, float contentPadding, float contentBottomPadding, float episodeBadgeHorizontalPadding, float episodeBadgeVerticalPadding, float episodeBadgeCornerRadius, long episodeBadgeLetterSpacing, long titleLineHeight, long descriptionLineHeight, int descriptionMaxLines, float metadataIconSize, float imdbLogoWidth, float imdbLogoHeight, float progressBarHeight, float statusBadgeSize, float statusIconSize, float statusBadgeInset) {
        this.rowHorizontalPadding = rowHorizontalPadding;
        this.rowVerticalPadding = rowVerticalPadding;
        this.itemSpacing = itemSpacing;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.cornerRadius = cornerRadius;
        this.contentPadding = contentPadding;
        this.contentBottomPadding = contentBottomPadding;
        this.episodeBadgeHorizontalPadding = episodeBadgeHorizontalPadding;
        this.episodeBadgeVerticalPadding = episodeBadgeVerticalPadding;
        this.episodeBadgeCornerRadius = episodeBadgeCornerRadius;
        this.episodeBadgeLetterSpacing = episodeBadgeLetterSpacing;
        this.titleLineHeight = titleLineHeight;
        this.descriptionLineHeight = descriptionLineHeight;
        this.descriptionMaxLines = descriptionMaxLines;
        this.metadataIconSize = metadataIconSize;
        this.imdbLogoWidth = imdbLogoWidth;
        this.imdbLogoHeight = imdbLogoHeight;
        this.progressBarHeight = progressBarHeight;
        this.statusBadgeSize = statusBadgeSize;
        this.statusIconSize = statusIconSize;
        this.statusBadgeInset = statusBadgeInset;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut; beyond it obj must be an EpisodeCardMetrics, so null or another type
        // gives false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpisodeCardMetrics)) {
            return false;
        }
        EpisodeCardMetrics episodeCardMetrics = (EpisodeCardMetrics) obj;
        // Stops at the first field that differs, checking in constructor order.
        return m3.f_2.c(this.rowHorizontalPadding, episodeCardMetrics.rowHorizontalPadding) && m3.f_2.c(this.rowVerticalPadding, episodeCardMetrics.rowVerticalPadding) && m3.f_2.c(this.itemSpacing, episodeCardMetrics.itemSpacing) && m3.f_2.c(this.cardWidth, episodeCardMetrics.cardWidth) && m3.f_2.c(this.cardHeight, episodeCardMetrics.cardHeight) && m3.f_2.c(this.cornerRadius, episodeCardMetrics.cornerRadius) && m3.f_2.c(this.contentPadding, episodeCardMetrics.contentPadding) && m3.f_2.c(this.contentBottomPadding, episodeCardMetrics.contentBottomPadding) && m3.f_2.c(this.episodeBadgeHorizontalPadding, episodeCardMetrics.episodeBadgeHorizontalPadding) && m3.f_2.c(this.episodeBadgeVerticalPadding, episodeCardMetrics.episodeBadgeVerticalPadding) && m3.f_2.c(this.episodeBadgeCornerRadius, episodeCardMetrics.episodeBadgeCornerRadius) && m3.p_2.a(this.episodeBadgeLetterSpacing, episodeCardMetrics.episodeBadgeLetterSpacing) && m3.p_2.a(this.titleLineHeight, episodeCardMetrics.titleLineHeight) && m3.p_2.a(this.descriptionLineHeight, episodeCardMetrics.descriptionLineHeight) && this.descriptionMaxLines == episodeCardMetrics.descriptionMaxLines && m3.f_2.c(this.metadataIconSize, episodeCardMetrics.metadataIconSize) && m3.f_2.c(this.imdbLogoWidth, episodeCardMetrics.imdbLogoWidth) && m3.f_2.c(this.imdbLogoHeight, episodeCardMetrics.imdbLogoHeight) && m3.f_2.c(this.progressBarHeight, episodeCardMetrics.progressBarHeight) && m3.f_2.c(this.statusBadgeSize, episodeCardMetrics.statusBadgeSize) && m3.f_2.c(this.statusIconSize, episodeCardMetrics.statusIconSize) && m3.f_2.c(this.statusBadgeInset, episodeCardMetrics.statusBadgeInset);
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with rowHorizontalPadding's Float hash times 31. Each later float is then
        // passed with the running result and 31 to lf.e_2.c.
        int result = Float.hashCode(this.rowHorizontalPadding) * 31;
        result = lf.e_2.c(this.rowVerticalPadding, result, 31);
        result = lf.e_2.c(this.itemSpacing, result, 31);
        result = lf.e_2.c(this.cardWidth, result, 31);
        result = lf.e_2.c(this.cardHeight, result, 31);
        result = lf.e_2.c(this.cornerRadius, result, 31);
        result = lf.e_2.c(this.contentPadding, result, 31);
        result = lf.e_2.c(this.contentBottomPadding, result, 31);
        result = lf.e_2.c(this.episodeBadgeHorizontalPadding, result, 31);
        result = lf.e_2.c(this.episodeBadgeVerticalPadding, result, 31);
        result = lf.e_2.c(this.episodeBadgeCornerRadius, result, 31);
        // Reads the text unit type table; the value itself is not used.
        m3.q_2[] textUnitTypes = m3.p_2.b;
        // The three long fields are chained innermost first through lf.e_2.d: letter spacing, then
        // title line height, then description line height. This keeps constructor order.
        result = lf.e_2.d(lf.e_2.d(lf.e_2.d(result, 31, this.episodeBadgeLetterSpacing), 31, this.titleLineHeight), 31, this.descriptionLineHeight);
        // The int line limit goes through r3.a_2.a with the running result and 31.
        result = r3.a_2.a(this.descriptionMaxLines, result, 31);
        result = lf.e_2.c(this.metadataIconSize, result, 31);
        result = lf.e_2.c(this.imdbLogoWidth, result, 31);
        result = lf.e_2.c(this.imdbLogoHeight, result, 31);
        result = lf.e_2.c(this.progressBarHeight, result, 31);
        result = lf.e_2.c(this.statusBadgeSize, result, 31);
        result = lf.e_2.c(this.statusIconSize, result, 31);
        // The last field's Float hash is added to the running result directly, with no helper
        // call.
        return Float.hashCode(this.statusBadgeInset) + result;
    }

    @Override
    public final String toString() {
        // Every dimension is turned into text before the builder is assembled. Floats use m3.f_2.d
        // and the long fields use m3.p_2.d.
        String rowHorizontalPaddingText = m3.f_2.d(this.rowHorizontalPadding);
        String rowVerticalPaddingText = m3.f_2.d(this.rowVerticalPadding);
        String itemSpacingText = m3.f_2.d(this.itemSpacing);
        String cardWidthText = m3.f_2.d(this.cardWidth);
        String cardHeightText = m3.f_2.d(this.cardHeight);
        String cornerRadiusText = m3.f_2.d(this.cornerRadius);
        String contentPaddingText = m3.f_2.d(this.contentPadding);
        String contentBottomPaddingText = m3.f_2.d(this.contentBottomPadding);
        String episodeBadgeHorizontalPaddingText = m3.f_2.d(this.episodeBadgeHorizontalPadding);
        String episodeBadgeVerticalPaddingText = m3.f_2.d(this.episodeBadgeVerticalPadding);
        String episodeBadgeCornerRadiusText = m3.f_2.d(this.episodeBadgeCornerRadius);
        String episodeBadgeLetterSpacingText = m3.p_2.d(this.episodeBadgeLetterSpacing);
        String titleLineHeightText = m3.p_2.d(this.titleLineHeight);
        String descriptionLineHeightText = m3.p_2.d(this.descriptionLineHeight);
        String metadataIconSizeText = m3.f_2.d(this.metadataIconSize);
        String imdbLogoWidthText = m3.f_2.d(this.imdbLogoWidth);
        String imdbLogoHeightText = m3.f_2.d(this.imdbLogoHeight);
        String progressBarHeightText = m3.f_2.d(this.progressBarHeight);
        String statusBadgeSizeText = m3.f_2.d(this.statusBadgeSize);
        String statusIconSizeText = m3.f_2.d(this.statusIconSize);
        String statusBadgeInsetText = m3.f_2.d(this.statusBadgeInset);
        // ab.a_2.s seeds the builder with the class prefix and the first two fields. Each
        // appendFields call then adds a value, a label, a value and the next label, so every call
        // ends on the label the next call starts after.
        StringBuilder builder = ab.a_2.s("EpisodeCardMetrics(rowHorizontalPadding=", rowHorizontalPaddingText, ", rowVerticalPadding=", rowVerticalPaddingText, ", itemSpacing=");
        LocalHelpers.appendFields(builder, itemSpacingText, ", cardWidth=", cardWidthText, ", cardHeight=");
        LocalHelpers.appendFields(builder, cardHeightText, ", cornerRadius=", cornerRadiusText, ", contentPadding=");
        LocalHelpers.appendFields(builder, contentPaddingText, ", contentBottomPadding=", contentBottomPaddingText, ", episodeBadgeHorizontalPadding=");
        LocalHelpers.appendFields(builder, episodeBadgeHorizontalPaddingText, ", episodeBadgeVerticalPadding=", episodeBadgeVerticalPaddingText, ", episodeBadgeCornerRadius=");
        LocalHelpers.appendFields(builder, episodeBadgeCornerRadiusText, ", episodeBadgeLetterSpacing=", episodeBadgeLetterSpacingText, ", titleLineHeight=");
        LocalHelpers.appendFields(builder, titleLineHeightText, ", descriptionLineHeight=", descriptionLineHeightText, ", descriptionMaxLines=");
        // The int line limit breaks the pairwise pattern, so it is appended here with
        // metadataIconSize and its label by hand. The next appendFields call can then start at
        // imdbLogoWidth.
        builder.append(this.descriptionMaxLines);
        builder.append(", metadataIconSize=");
        builder.append(metadataIconSizeText);
        builder.append(", imdbLogoWidth=");
        LocalHelpers.appendFields(builder, imdbLogoWidthText, ", imdbLogoHeight=", imdbLogoHeightText, ", progressBarHeight=");
        LocalHelpers.appendFields(builder, progressBarHeightText, ", statusBadgeSize=", statusBadgeSizeText, ", statusIconSize=");
        // The final call receives the last pair and the closing parenthesis, and its result is the
        // returned string.
        return LocalHelpers.appendFieldsAndBuild(builder, statusIconSizeText, ", statusBadgeInset=", statusBadgeInsetText, ")");
    }
}
