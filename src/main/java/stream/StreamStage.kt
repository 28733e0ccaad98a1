/*
 * The stage of the stream screen; IDLE is the screen with no stream being resolved or played.
 */
package stream

enum class StreamStage {
    IDLE,
}
