package app.gif;

import androidx.annotation.ColorInt;

import java.util.ArrayList;

public final class GifHeader 
{

    @ColorInt
    public int backgroundColor; // background color

    /**
     * One byte, 0 to 255; the parser reads backgroundColor through it only after a global table
     * was read.
     */
    public int backgroundColorIndex;
    public GifFrame currentFrame; // active frame control block
    public boolean globalColorTableFlag; // whether global color table is used
    /**
     * When read, this holds 256 entries; slots beyond globalColorTableSize stay zero.
     */
    @ColorInt
    public int[] globalColorTable = null; // global color table
    public int logicalScreenHeight; // full image  height
    public int logicalScreenWidth; // full image  width
    public int loopCount = -1; // loop count from the NETSCAPE2.0 extension, -1 if absent
    public int frameCount = 0; // number of frames in image (displayable)
    /**
     * Parsing stops at the first nonzero status, so other fields may be partly filled.
     */
    public int status = 0; // 0 = ok, 1 = format error
    public int globalColorTableSize; // global color table size

    public final ArrayList<GifFrame> frames = new ArrayList<>(); // frames read from current file


}
