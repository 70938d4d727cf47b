/*
 * Lets Glide decode APNG data held in a ByteBuffer into a FrameSeqDecoder. Glide calls handles
 * first, which checks the PNG signature and then asks APNGParser whether the data is animated.
 * Decode wraps an APNGDecoder in a FrameSeqDecoderResource, and its loader rewinds the buffer
 * because handles moved its position.
 */
package app.whoo.utils.apng

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.github.penfeizhou.animation.apng.decode.APNGDecoder
import com.github.penfeizhou.animation.apng.decode.APNGParser
import com.github.penfeizhou.animation.decode.FrameSeqDecoder
import com.github.penfeizhou.animation.io.ByteBufferReader
import com.github.penfeizhou.animation.loader.ByteBufferLoader

import java.nio.Buffer
import java.nio.ByteBuffer

import timber.log.Timber

/**
 * Decoder for apng files.
 */
class ByteBufferApngDecoder : ResourceDecoder<ByteBuffer, FrameSeqDecoder<*, *>> {

  companion object {
    // \x89PNG
    private const val APNG = 0x89504E47L
  }

  override fun decode(
    source: ByteBuffer,
    width: Int,
    height: Int,
    options: Options
  ): Resource<FrameSeqDecoder<*, *>> {
    val decoder = APNGDecoder(object : ByteBufferLoader() {
      override fun getByteBuffer(): ByteBuffer? {
        (source as Buffer).position(0) // Rewind to the start of the data.
        return source
      }
    }, null)
    // The encoded byte count, limit, is reported as the resource size, not the size of the decoded
    // frames.
    return FrameSeqDecoderResource(decoder, source.limit())
  }

  override fun handles(source: ByteBuffer, options: Options): Boolean {
    Timber.d("ByteBufferApngDecoder: apng decoder on decode")
    val peek = ByteArray(8)
    // Read the first four bytes of the PNG signature.
    source.get(peek, 0, 4)
    // Only four bytes were copied, so the big-endian long holds them in its high half with zeros
    // below; the unsigned shift leaves just those four bytes as a positive Long.
    val signature = ByteBuffer.wrap(peek).long ushr 32
    if (signature != APNG) {
      Timber.d("ByteBufferApngDecoder: is not png:${signature.toString(16)}")
      return false
    }
    val isApng = APNGParser.isAPNG(
      ByteBufferReader(source)
    )
    Timber.d("ByteBufferApngDecoder: handlers isApng:$isApng")
    return isApng
  }
}
