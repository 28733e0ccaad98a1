/*
 * A value type naming a detail to open by itemId and itemType; equality and hashCode both use only
 * these two strings, so equal actions hash alike.
 */
package app.home

import app.codec.CodecUtils

public class OpenDetailAction(public val itemId: String, public val itemType: String) : ItemSorter() {
    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OpenDetailAction) {
            return false
        }
        if (this.itemId != other.itemId || this.itemType != other.itemType) {
            return false
        }
        return true
    }

    /**
     * Seeds with itemId's hash times 31 before mixing in itemType.
     */
    override fun hashCode(): Int = CodecUtils.hashCombineString(this.itemId.hashCode() * 31, 31, this.itemType)

    override fun toString(): String = "OpenDetail(itemId=" + this.itemId + ", itemType=" + this.itemType + ", addonBaseUrl=)"
}
