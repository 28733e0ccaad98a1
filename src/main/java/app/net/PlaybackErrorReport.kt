/*
 * Describes one playback error for reporting. `equals` and `hashCode` cover the same eight fields,
 * so equal reports hash alike, and the constant fields appear only as literals in `hashCode` and
 * `toString`.
 */
package app.net

import app.codec.CodecUtils
import com.alsario.tvv3.data.local.LocalHelpers

class PlaybackErrorReport(
    val errorCode: String,
    val contentId: Long?,
    val episodeId: Long?,
    val httpStatus: Int?,
    val message: String?,
    val engine: String,
    val recoveryStep: String?,
    val deviceModel: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is PlaybackErrorReport) {
            if (errorCode == other.errorCode && contentId == other.contentId && episodeId == other.episodeId &&
                httpStatus == other.httpStatus && message == other.message && engine == other.engine &&
                recoveryStep == other.recoveryStep && deviceModel == other.deviceModel
            ) {
                return true
            }
        }
        return false
    }

    // The fixed fields (streamId, streamUrlIndex, appVersion, platform, userReported) enter as constants.
    override fun hashCode(): Int {
        val i = errorCode.hashCode() * 31
        val i1 = (i + (contentId?.hashCode() ?: 0)) * 31
        val i2 = (i1 + (episodeId?.hashCode() ?: 0)) * 29791
        val i3 = (i2 + (httpStatus?.hashCode() ?: 0)) * 31
        val c1 = CodecUtils.hashCombineString((i3 + (message?.hashCode() ?: 0)) * 31, 31, engine)
        val i4 = ((c1 + (recoveryStep?.hashCode() ?: 0)) * 31 + 1475623801) * 31
        val i5 = ((i4 + (deviceModel?.hashCode() ?: 0)) * 31 + 3714) * 31
        return false.hashCode() + i5
    }

    /**
     * `LocalHelpers` carries on appending the remaining fields and closing text to the same
     * builder.
     */
    override fun toString(): String {
        val builder = StringBuilder("PlaybackErrorReport(errorCode=")
        builder.append(errorCode)
        builder.append(", contentId=")
        builder.append(contentId)
        builder.append(", episodeId=")
        builder.append(episodeId)
        builder.append(", streamId=null, streamUrlIndex=null, httpStatus=")
        builder.append(httpStatus)
        builder.append(", message=")
        LocalHelpers.appendAll(builder, message.toString(), ", engine=", engine, ", recoveryStep=")
        return LocalHelpers.appendAllToString(builder, recoveryStep.toString(), ", appVersion=2.7.17, deviceModel=", deviceModel.toString(), ", platform=tv, userReported=false)")
    }
}
