/*
 * Stands in for coil's SvgDecoder.Factory (coil-svg; shortened name used by the code): the
 * library's own factory with its defaults, behind the Decoder.Factory it implements (the class is
 * final).
 */
package v5

import coil.decode.Decoder
import coil.decode.SvgDecoder

class c0_2 : Decoder.Factory by SvgDecoder.Factory()
