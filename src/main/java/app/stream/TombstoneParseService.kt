/*
 * Reads the parts of an Android tombstone (debuggerd's protobuf Tombstone message, the trace of a
 * native-crash exit) that a crash report shows: the architecture, the crashed thread id, the signal,
 * the abort message and each thread's name and backtrace. Fields it does not show are skipped.
 */
package app.stream

import a7.AdaptiveSpec
import androidx.datastore.preferences.protobuf.CodedInputStream

/** The signal that ended the process; signalCode is the code's name, e.g. SEGV_MAPERR. */
class TombstoneSignal(
    val signalName: String,
    val signalCode: String,
    val hasFaultAddress: Boolean,
    val faultAddress: Long,
)

/** One backtrace frame: pc, the function, and the mapped file with the offset into it. */
class TombstoneFrame(
    val pc: Long,
    val symbol: String,
    val mapName: String,
    val offset: Long,
)

class TombstoneThread(
    val id: Int,
    val name: String,
    val frames: List<TombstoneFrame>,
)

/** arch is the Architecture enum's number: 0 ARM32, 1 ARM64, 2 X86, 3 X86_64, 4 RISCV64. */
class Tombstone(
    val arch: Int,
    val crashedTid: Int,
    val signalInfo: TombstoneSignal?,
    val abortMessage: String,
    val threads: List<TombstoneThread>,
)

object TombstoneParseService {
    /** Parses a whole Tombstone message; malformed input throws. */
    fun parseCacheMetadata(spec: AdaptiveSpec): Tombstone {
        val input = spec.input
        var arch = 0
        var tid = 0
        var signal: TombstoneSignal? = null
        var abortMessage = ""
        val threads = ArrayList<TombstoneThread>()
        while (true) {
            val tag = input.readTag()
            if (tag == 0) break
            when (tag ushr 3) {
                1 -> arch = input.readEnum()
                6 -> tid = input.readUInt32()
                10 -> signal = message(input) { readSignal(input) }
                14 -> abortMessage = input.readString()
                // map<uint32, Thread> threads: each entry is a message with key 1 and value 2.
                16 -> message(input) {
                    while (true) {
                        val entryTag = input.readTag()
                        if (entryTag == 0) break
                        if (entryTag ushr 3 == 2) {
                            threads.add(message(input) { readThread(input) })
                        } else {
                            input.skipField(entryTag)
                        }
                    }
                }
                else -> input.skipField(tag)
            }
        }
        return Tombstone(arch, tid, signal, abortMessage, threads)
    }

    /** Reads one length-delimited sub-message with block, inside its own limit. */
    private inline fun <T> message(input: CodedInputStream, block: () -> T): T {
        val length = input.readRawVarint32()
        val oldLimit = input.pushLimit(length)
        val result = block()
        input.popLimit(oldLimit)
        return result
    }

    private fun readSignal(input: CodedInputStream): TombstoneSignal {
        var name = ""
        var codeName = ""
        var hasFaultAddress = false
        var faultAddress = 0L
        while (true) {
            val tag = input.readTag()
            if (tag == 0) break
            when (tag ushr 3) {
                2 -> name = input.readString()
                4 -> codeName = input.readString()
                8 -> hasFaultAddress = input.readBool()
                9 -> faultAddress = input.readUInt64()
                else -> input.skipField(tag)
            }
        }
        return TombstoneSignal(name, codeName, hasFaultAddress, faultAddress)
    }

    private fun readThread(input: CodedInputStream): TombstoneThread {
        var id = 0
        var name = ""
        val frames = ArrayList<TombstoneFrame>()
        while (true) {
            val tag = input.readTag()
            if (tag == 0) break
            when (tag ushr 3) {
                1 -> id = input.readInt32()
                2 -> name = input.readString()
                4 -> frames.add(message(input) { readFrame(input) })
                else -> input.skipField(tag)
            }
        }
        return TombstoneThread(id, name, frames)
    }

    private fun readFrame(input: CodedInputStream): TombstoneFrame {
        var pc = 0L
        var functionName = ""
        var fileName = ""
        var fileMapOffset = 0L
        while (true) {
            val tag = input.readTag()
            if (tag == 0) break
            when (tag ushr 3) {
                2 -> pc = input.readUInt64()
                4 -> functionName = input.readString()
                6 -> fileName = input.readString()
                7 -> fileMapOffset = input.readUInt64()
                else -> input.skipField(tag)
            }
        }
        return TombstoneFrame(pc, functionName, fileName, fileMapOffset)
    }
}
