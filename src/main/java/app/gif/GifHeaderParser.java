package app.gif;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * Parses the header of an animated GIF image held in {@link #buffer} into a {@link GifHeader}
 * with meta data such as width, number of frames, etc.
 */
public final class GifHeaderParser 
{
  private static final String TAG = "GifHeaderParser";
  private static final int MASK_INT_LOWEST_BYTE = 0x000000FF;
  private static final int MAX_BLOCK_SIZE = 256;

  public final byte[] block = new byte[MAX_BLOCK_SIZE]; // current data block

  /**
   * getShort uses this buffer's byte order. GIF stores these fields little-endian, so the buffer
   * needs ByteOrder.LITTLE_ENDIAN.
   */
  public ByteBuffer buffer;
  /**
   * Must be set before parsing; hasError reads it directly.
   */
  public GifHeader header;

  public int blockSize = 0; // block size


  // status 1 = format error
  public final boolean hasError() {
    return header.status != 0;
  }

  /**
   * Throws only when buffer is missing. Format errors are reported through header.status, and the
   * header is returned either way.
   */
  @NonNull
  public final GifHeader parseHeader2() 
  {
    if (buffer == null) 
        throw new IllegalStateException("You must call setData() before parseHeader()");

    // A header already in error is returned without reading any bytes.
    if (hasError()) 
        return header;

    readHeader();

    if (!hasError()) 
    {
      readContents();
      if (header.frameCount < 0) 
      {
        header.status = 1;
      }
    }
    return header;
  }

  private void readHeader() 
  {
    final StringBuilder id = new StringBuilder();
    // Reads the six-byte signature and version, but checks only the "GIF" prefix.
    for (int i = 0; i < 6; i++)
      id.append((char) readByte());

    if (!id.toString().startsWith("GIF"))
    {
      header.status = 1;
      return;
    }

    readLSD();
    if (header.globalColorTableFlag && !hasError()) 
    {
      header.globalColorTable = readColorTable(header.globalColorTableSize);

      // The index is at most 255 and the table always has 256 slots, so this stays in bounds even
      // for a smaller table.
      if (header.globalColorTable != null)
        header.backgroundColor = header.globalColorTable[header.backgroundColorIndex];
    }

  }

  private void readContents() 
  {
    boolean done = false;
    while (!done && !hasError() && header.frameCount <= Integer.MAX_VALUE) 
    {
      final int code = readByte();
      switch (code) 
      {
        case 0x2C: // image separator; reuses the frame started by a graphic control extension
          // An image with no preceding graphic control extension gets a frame with default fields.
          if (header.currentFrame == null) 
            header.currentFrame = new GifFrame();

          readBitmap();
          break;
        case 0x21: // extension introducer
          // readByte masks to 0 to 255, so labels like 0xF9 and 0xFF match as positive ints.
          switch (readByte()) 
          {
            case 0xF9: // graphic control label
              readGraphicControlExt();
              break;
            case 0xFE: // comment label
                skipSubBlocks();
                 break;
            case 0x01: // plain text label
                skipSubBlocks();
                 break;
            case 0xFF: // application extension label
              readBlock();
              final StringBuilder app = new StringBuilder();
              // The application identifier and auth code together fill 11 bytes, as in
              // NETSCAPE2.0.
              for (int i = 0; i < 11; i++) 
                  app.append((char) block[i]);

              if (app.toString().equals("NETSCAPE2.0")) 
                do 
                {
                  readBlock();
                  // Sub-block ID 1 carries the loop count. For example, bytes 01 2C 01 give (0x01
                  // << 8) | 0x2C = 300.
                  if (block[0] == 1) 
                  {
                    // loop count, little-endian
                    final int b1 = (block[1]) & MASK_INT_LOWEST_BYTE;
                    final int b2 = (block[2]) & MASK_INT_LOWEST_BYTE;
                    header.loopCount = (b2 << 8) | b1;
                  }
                } while (blockSize > 0 && !hasError());
              else
              {
                skipSubBlocks();
              }
              break;
            default:
              skipSubBlocks();
          }
          break;
        case 0x3B: // trailer; we've reached the end of the file, so there's no more to do.
          done = true;
          break;
        default:
          // Any other byte is a format error, which ends the loop.
          header.status = 1;
          break;
      }
    }
  }

  private void readBitmap() 
  {
      header.currentFrame.x = buffer.getShort();
      header.currentFrame.y = buffer.getShort();
      header.currentFrame.width = buffer.getShort();
      header.currentFrame.height = buffer.getShort();

      final int packed;
      final boolean isLocalColorTableFlag;
      final int localColorTableSize;

      packed = readByte(); // packed fields
      isLocalColorTableFlag = (packed & 0x80) != 0; // local color table flag

      // The low three bits give the size exponent. For example, 0b010 gives 2^3 = 8 colors, and
      // 0b111 gives 256.
      localColorTableSize = (int) Math.pow(2, (packed & 0x07) + 1); /* local color table size */
      header.currentFrame.interlace = (packed & 0x40) != 0; // interlace flag

      if (isLocalColorTableFlag) 
        header.currentFrame.localColorTable = readColorTable(localColorTableSize);
      else     
        header.currentFrame.localColorTable = null;

      // This is the position of the LZW minimum code size byte, where this frame's image data
      // starts.
      header.currentFrame.bufferFrameStart = buffer.position(); /* start of the image data */
      readByte(); /* Lzw Minimum Size */
      skipSubBlocks(); /* The frame data isn't needed, so it's skipped. */

    // A frame cut short by an error is neither counted nor added.
    if (hasError()) 
        return;

    header.frameCount++;
    header.frames.add(header.currentFrame);
  }

  // Reads up to and including the block terminator.
  public final void skipSubBlocks() 
  {
    int blockSize;
    do 
    {
      blockSize = readByte();
      // The skip is clamped to limit, so a truncated file stops at the end instead of throwing.
      // The next readByte then fails, sets status 1 and returns 0, which ends this loop.
      final int newPosition = buffer.position() + blockSize;
      ((Buffer) buffer).position(Math.min(newPosition, buffer.limit()));
    } while (blockSize > 0);
  }

  // Reads Graphic Control Extension values into a new frame
  private void readGraphicControlExt() 
  {
    header.currentFrame = new GifFrame();
    readByte(); // block size 
    final int packed = readByte(); // packed fields
    // Disposal is bits 2 to 4, and 0 becomes 1. For example, packed 0x09 gives dispose 2 and
    // transparency true.
    header.currentFrame.dispose = (packed & 0x1c) >> 2; // disposal method
    if (header.currentFrame.dispose == 0) 
        header.currentFrame.dispose = 1;

    header.currentFrame.transparency = (packed & 0x01) != 0; // transparency

    /* Short with delay units of 1/100 seconds;
     */
    short delayInHundredthOfSeconds = buffer.getShort();

    // For example, a delay of 5 gives 50 ms, while 0 or 1 become 10, giving 100 ms.
    if (delayInHundredthOfSeconds < 2) // delays below 2 fall back to 10
        delayInHundredthOfSeconds = 10;

    header.currentFrame.delay = delayInHundredthOfSeconds * 10;
    header.currentFrame.transparentIndex = readByte(); // transparent color index 
    readByte(); // skip block 0-length terminator 
  }

  /**
   * Reads Logical Screen Descriptor
   */
  private void readLSD() 
  {
    // logical screen size
    header.logicalScreenWidth = buffer.getShort();
    header.logicalScreenHeight = buffer.getShort();

    // packed fields
    final int packed = readByte();
    // 1   : global color table flag
    // 2-4 : color resolution
    // 5   : GCT sort flag
    header.globalColorTableFlag = (packed & 0x80) != 0; // 1   : global color table flag
    // For example, packed 0xF7 sets the flag and gives a size of 2^8 = 256.
    header.globalColorTableSize = (int) Math.pow(2, (packed & 0x07) + 1); // 6-8 : gct size

    header.backgroundColorIndex = readByte(); // background color index
    readByte(); // pixel aspect ratio
  }

  /**
   * Read a single byte from the GIF header.
   */
  public final int readByte() 
  {
    int curByte = 0;

    try 
    {
      // Any failure, including underflow, sets status 1 and returns 0, so callers must check
      // hasError rather than the value.
      curByte = buffer.get() & MASK_INT_LOWEST_BYTE;
    } catch (Exception e) 
    {
      header.status = 1;
    }

    return curByte;
  }

  /**
   * Reads next variable length block from input.
   */
  public final void readBlock() 
  {
    // blockSize is 0 to 255, so the copy always fits the 256-byte block.
    blockSize = readByte();
    int n = 0;
    if (blockSize > 0) 
    {
      try 
      {
        int count;
        // A bulk get copies all bytes or throws, so this loop runs once. Underflow marks a format
        // error.
        while (n < blockSize) 
        {
          count = blockSize - n;
          buffer.get(block, n, count);

          n += count;
        }
      } catch (Exception e) 
      {
        Log.isLoggable(TAG, Log.DEBUG);

        header.status = 1;
      }
    }
  }

  /**
   * Reads color table as 256 RGB integer values
   *
   * @param ncolors int number of colors to read
   */
  @Nullable
  public final int[] readColorTable(final int ncolors) 
  {
    // ncolors comes from a three-bit size, so at most 256 colors, or 768 bytes.
    final byte[] rgb = new byte[3 * ncolors];
    int[] result = null;
    try 
    {
      // If fewer bytes remain, this throws before result is set, so the caller gets null.
      buffer.get(rgb);

      // Max size to avoid bounds checks.
      result = new int[256];
      int i = 0;
      int color;

      for (int j = 0; j < ncolors; j++) 
      {
        int r = (rgb[i++] & MASK_INT_LOWEST_BYTE);
        int g = (rgb[i++] & MASK_INT_LOWEST_BYTE);
        int b = (rgb[i++] & MASK_INT_LOWEST_BYTE);

        // Alpha is forced opaque. For example, r 0x12, g 0x34 and b 0x56 give 0xFF123456.
        color = 0xff000000 | (r << 16) | (g << 8) | b;
        result[j] = color;
      }
    } catch (BufferUnderflowException e) 
    {
      Log.isLoggable(TAG, Log.DEBUG);

      header.status = 1;
    }

    return result;
  }

}
