/*
 * Holds one channel's programme list for a date, with hashCode mixing all three fields and
 * toString printing them under its own fixed label.
 */
package app.player2

data class EpgDataUi(val channelId: String, val date: String, val programs: List<ProgramItem>) {

    override fun hashCode(): Int {
        val channelHash = channelId.hashCode() * 31
        val programsHash = (programs.hashCode() + channelHash) * 31
        return date.hashCode() + programsHash
    }

    override fun toString(): String {
        return StringBuilder("AlsaRioLiveTvEpgDataUi(channelId=").append(channelId).append(", programs=").append(programs)
            .append(", date=").append(date).append(")").toString()
    }
}
