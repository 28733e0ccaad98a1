/*
 * Stands in for protobuf's CodedInputStream over a byte range (shortened name used by the crash
 * reporter): the library's own reader (the protobuf runtime DataStore ships), made from
 * (bytes, offset, length).
 */
package a7

import androidx.datastore.preferences.protobuf.CodedInputStream

class AdaptiveSpec(bytes: ByteArray, offset: Int, length: Int) {
    @JvmField
    val input: CodedInputStream = CodedInputStream.newInstance(bytes, offset, length)
}
