/*
 * Holds a FrameSeqDecoder for Glide together with a byte size fixed at construction. Glide reads
 * get and getSize, and recycle stops the decoder.
 */
package app.whoo.utils.apng

import com.bumptech.glide.load.engine.Resource
import com.github.penfeizhou.animation.decode.FrameSeqDecoder

/**
 * A [Resource] wrapping a [FrameSeqDecoder].
 */
class FrameSeqDecoderResource(
  private val decoder: FrameSeqDecoder<*, *>,
  private val size: Int
) : Resource<FrameSeqDecoder<*, *>> {
  override fun getResourceClass(): Class<FrameSeqDecoder<*, *>> {
    return FrameSeqDecoder::class.java
  }

  override fun get(): FrameSeqDecoder<*, *> {
    return decoder
  }

  override fun getSize(): Int {
    return size
  }

  override fun recycle() {
    decoder.stop()
  }
}
