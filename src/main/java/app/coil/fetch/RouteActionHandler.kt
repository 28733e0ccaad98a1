/*
 * The navigate options its callers hand to a navigate call, chosen by kind. The receiver is the
 * options builder: the library's NavOptionsBuilder when NavController.navigate calls it, a d5.e0_2
 * when d5.a0_2.c does. Kinds 9 to 11, 13 and 14 open a screen single-top. Kinds 12 and 15 to 17
 * leave the player (for the stream picker or a detail screen): they pop the player route off
 * the back stack, inclusive, before opening single-top. Kind 28 is that pop's block on the
 * d5.o0_2 and sets inclusive.
 */
package app.coil.fetch

import androidx.navigation.NavOptionsBuilder

class RouteActionHandler(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            9, 10, 11, 13, 14 -> {
                val options = receiver as? d5.e0_2 ?: d5.e0_2(receiver as NavOptionsBuilder)
                options.b = true
            }
            12, 15, 16, 17 -> {
                val options = receiver as? d5.e0_2 ?: d5.e0_2(receiver as NavOptionsBuilder)
                options.a("player/{streamUrl}/{title}?streamName={streamName}&year={year}&headers={headers}&contentId={contentId}&contentType={contentType}&contentName={contentName}&poster={poster}&backdrop={backdrop}&logo={logo}&videoId={videoId}&season={season}&episode={episode}&episodeTitle={episodeTitle}&bingeGroup={bingeGroup}&autoPlayNav={autoPlayNav}&returnToDetailOnBack={returnToDetailOnBack}&returnToHomeOnBack={returnToHomeOnBack}&filename={filename}&videoHash={videoHash}&videoSize={videoSize}&startFromBeginning={startFromBeginning}&addonName={addonName}&addonLogo={addonLogo}&streamDescription={streamDescription}&contentLanguage={contentLanguage}&drmType={drmType}&drmLicense={drmLicense}&drmHeaders={drmHeaders}&drmKeysJson={drmKeysJson}&drmKeysHex={drmKeysHex}&externalSubtitles={externalSubtitles}&showOverlay={showOverlay}", RouteActionHandler(28))
                options.b = true
            }
            28 -> {
                (receiver as d5.o0_2).a = true
            }
            else -> throw IllegalArgumentException("RouteActionHandler kind $kind")
        }
    }
}
