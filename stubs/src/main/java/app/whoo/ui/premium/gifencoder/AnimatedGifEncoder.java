/*
 * Replacement for the animated GIF encoder that the premium "What's up history" screen imports
 * (app.whoo.ui.premium.gifencoder.AnimatedGifEncoder, outside code that is not in the tree).
 * A small GIF89a writer with the calls the app makes: start, setDelay, setRepeat, addFrame,
 * finish. Frames are mapped to a fixed 6x6x6 colour cube and LZW-compressed; the screen size is
 * the first frame's size.
 */
package app.whoo.ui.premium.gifencoder;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

public class AnimatedGifEncoder {
  private OutputStream out;
  private boolean started = false;
  private boolean firstFrame = true;
  private int delay = 0; // hundredths of a second
  private int repeat = -1; // -1: no loop extension, 0: loop forever

  /** Delay between frames, in milliseconds. */
  public void setDelay(int ms) {
    delay = Math.round(ms / 10.0f);
  }

  /** Number of loops; 0 loops forever. Must be set before the first frame. */
  public void setRepeat(int iter) {
    if (iter >= 0) repeat = iter;
  }

  public boolean start(OutputStream os) {
    if (os == null) return false;
    out = os;
    firstFrame = true;
    try {
      writeString("GIF89a");
    } catch (IOException e) {
      return false;
    }
    started = true;
    return true;
  }

  public boolean addFrame(Bitmap im) {
    if (im == null || !started) return false;
    try {
      int w = im.getWidth();
      int h = im.getHeight();
      if (firstFrame) {
        writeShort(w);
        writeShort(h);
        out.write(0xF7); // global colour table of 256 entries
        out.write(0);
        out.write(0);
        writePalette();
        if (repeat >= 0) writeNetscapeExt();
        firstFrame = false;
      }
      out.write(0x21); // graphic control extension
      out.write(0xF9);
      out.write(4);
      out.write(0);
      writeShort(delay);
      out.write(0);
      out.write(0);
      out.write(0x2C); // image descriptor
      writeShort(0);
      writeShort(0);
      writeShort(w);
      writeShort(h);
      out.write(0);
      int[] argb = new int[w * h];
      im.getPixels(argb, 0, w, 0, 0, w, h);
      byte[] indexed = new byte[argb.length];
      for (int i = 0; i < argb.length; i++) {
        int c = argb[i];
        int r = (((c >> 16) & 0xff) * 5 + 127) / 255;
        int g = (((c >> 8) & 0xff) * 5 + 127) / 255;
        int b = ((c & 0xff) * 5 + 127) / 255;
        indexed[i] = (byte) (r * 36 + g * 6 + b);
      }
      writeLzw(indexed);
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public boolean finish() {
    if (!started) return false;
    started = false;
    try {
      out.write(0x3B);
      out.flush();
      out.close();
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  private void writePalette() throws IOException {
    for (int i = 0; i < 256; i++) {
      if (i < 216) {
        out.write((i / 36) * 51);
        out.write(((i / 6) % 6) * 51);
        out.write((i % 6) * 51);
      } else {
        out.write(0);
        out.write(0);
        out.write(0);
      }
    }
  }

  private void writeNetscapeExt() throws IOException {
    out.write(0x21);
    out.write(0xFF);
    out.write(11);
    writeString("NETSCAPE2.0");
    out.write(3);
    out.write(1);
    writeShort(repeat);
    out.write(0);
  }

  private void writeLzw(byte[] pixels) throws IOException {
    final int clear = 256;
    final int end = 257;
    out.write(8); // minimum code size
    Bits bits = new Bits();
    HashMap<Integer, Integer> table = new HashMap<>();
    int codeSize = 9;
    int next = 258;
    bits.write(clear, codeSize);
    int prefix = pixels.length > 0 ? (pixels[0] & 0xff) : -1;
    for (int i = 1; i < pixels.length; i++) {
      int k = pixels[i] & 0xff;
      int key = (prefix << 8) | k;
      Integer code = table.get(key);
      if (code != null) {
        prefix = code;
        continue;
      }
      bits.write(prefix, codeSize);
      if (next < 4096) {
        table.put(key, next++);
        if (next > (1 << codeSize) && codeSize < 12) codeSize++;
      } else {
        bits.write(clear, codeSize);
        table.clear();
        codeSize = 9;
        next = 258;
      }
      prefix = k;
    }
    if (prefix >= 0) bits.write(prefix, codeSize);
    bits.write(end, codeSize);
    bits.flush();
    out.write(0); // block terminator
  }

  /** Packs codes least significant bit first into data sub-blocks of up to 255 bytes. */
  private class Bits {
    private int acc = 0;
    private int count = 0;
    private final byte[] block = new byte[255];
    private int size = 0;

    void write(int code, int length) throws IOException {
      acc |= code << count;
      count += length;
      while (count >= 8) {
        put(acc & 0xff);
        acc >>>= 8;
        count -= 8;
      }
    }

    private void put(int b) throws IOException {
      block[size++] = (byte) b;
      if (size == 255) writeBlock();
    }

    private void writeBlock() throws IOException {
      if (size == 0) return;
      out.write(size);
      out.write(block, 0, size);
      size = 0;
    }

    void flush() throws IOException {
      if (count > 0) {
        put(acc & 0xff);
        acc = 0;
        count = 0;
      }
      writeBlock();
    }
  }

  private void writeShort(int value) throws IOException {
    out.write(value & 0xff);
    out.write((value >> 8) & 0xff);
  }

  private void writeString(String s) throws IOException {
    for (int i = 0; i < s.length(); i++) out.write((byte) s.charAt(i));
  }
}
