/*
 * Stateless function that passes the streams list of an AddonStreams to wd.p_2.T and returns the
 * result.
 */
package app.player2

import com.alsario.tvv3.domain.model.AddonStreams

object StreamListMapper : (AddonStreams) -> Any? {
    override fun invoke(streams: AddonStreams): Any? {
        return wd.p_2.T(streams.streams)
    }
}
