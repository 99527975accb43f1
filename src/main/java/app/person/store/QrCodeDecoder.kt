package app.person.store

import com.google.zxing.ChecksumException
import com.google.zxing.FormatException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import dagger.android.AndroidInjector
import app.injection3.AppComponent
import java.util.EnumMap
import net.dorviria.component.myPage.ui.settings.career.CareerSettingDesiredJobCategoryActivity
import net.dorviria.component.upload_card.usecase.SendSettingsProfileCardUseCase

/**
 * Serves several roles depending on the held delegate: QR code decoding, list assignment,
 * profile card sending and activity injection.
 */
class QrCodeDecoder(
    val delegate: Any,
) : mc.e_2<List<*>>, AndroidInjector<Any>, mc.h_2<Boolean, Any> {

    /**
     * The default delegate is an am.j_2, the type decodeParser casts to; any other delegate makes
     * decodeParser throw ClassCastException.
     */
    constructor() : this(am.j_2(w6.a_2.l, 4))

    fun decodeParser(parser: l7.a_2, hints: EnumMap<*, *>?): u6.e_2 {
        val version = parser.c()
        val errorCorrectionLevel = parser.b().a
        val formatInfo = parser.b()
        val readVersion = parser.c()
        val dataMask = l7.c_2.values()[formatInfo.b]
        val bitMatrix = parser.a
        val dimension = bitMatrix.e
        // Unmasking must come before the reads below, which take bitMatrix cells as data bits.
        dataMask.unmaskBitMatrix(bitMatrix, dimension)
        val dimensionBase = readVersion.a * 4
        // Side length: dimensionBase 4 gives 21, and dimensionBase 8 gives 25.
        val functionSize = dimensionBase + 17
        val functionPattern = u6.b(functionSize, functionSize)
        var column = 0
        // These corner areas hold no data; the far-edge ones start at dimensionBase + 9, which is
        // 13 in a 21-wide symbol.
        functionPattern.k(0, 0, 9, 9)
        val farEdge = dimensionBase + 9
        functionPattern.k(farEdge, 0, 8, 9)
        functionPattern.k(0, farEdge, 9, 8)
        val centers = readVersion.b
        val centerCount = centers.size
        var row = 0
        while (row < centerCount) {
            val top = centers[row] - 2
            while (column < centerCount) {
                // Skips the three positions that fall on corner areas: first-first, first-last and
                // last-first.
                if ((row != 0 || column != 0 && column != centerCount - 1) && (row != centerCount - 1 || column != 0)) {
                    // Each 5-by-5 area is centred on its coordinate, hence the offset of 2.
                    functionPattern.k(centers[column] - 2, top, 5, 5)
                }
                column++
            }
            row++
            column = 0
        }
        functionPattern.k(6, 9, 1, dimensionBase)
        functionPattern.k(9, 6, dimensionBase, 1)
        // The extra corner areas are added only when readVersion.a exceeds 6.
        if (readVersion.a > 6) {
            val versionStart = dimensionBase + 6
            functionPattern.k(versionStart, 0, 3, 6)
            functionPattern.k(0, versionStart, 6, 3)
        }
        val totalCodewords = readVersion.d
        val codewords = ByteArray(totalCodewords)
        val last = dimension - 1
        var readingUp = 1
        var resultOffset = 0
        var bitsRead = 0
        var currentByte = 0
        // Reads the codewords in vertical two-column strips, skipping function patterns.
        var x = last
        // Columns are taken in pairs from the right edge; x and x - 1 form one strip.
        while (x > 0) {
            // Column 6 is stepped over so the strips after it stay paired.
            if (x == 6) {
                x--
            }
            for (count in 0 until dimension) {
                // Direction alternates per strip, and upward strips start at the bottom row.
                val y = if (readingUp != 0) last - count else count
                for (offset in 0 until 2) {
                    val cx = x - offset
                    if (!functionPattern.b(cx, y)) {
                        // Bits are packed most significant first, and every eighth bit completes a
                        // codeword.
                        bitsRead++
                        currentByte = currentByte shl 1
                        if (bitMatrix.b(cx, y)) {
                            currentByte = currentByte or 1
                        }
                        if (bitsRead == 8) {
                            codewords[resultOffset] = currentByte.toByte()
                            resultOffset++
                            bitsRead = 0
                            currentByte = 0
                        }
                    }
                }
            }
            readingUp = readingUp xor 1
            x -= 2
        }
        // Fewer codewords than the version calls for means the matrix does not match the version.
        if (resultOffset != totalCodewords) {
            throw FormatException.a()
        }
        // The codeword count must agree with the version whose block layout is used below.
        if (totalCodewords != version.d) {
            throw IllegalArgumentException()
        }
        val ordinal = errorCorrectionLevel.ordinal
        val ecBlocks = version.c[ordinal]
        val blockArray = ecBlocks.b
        var totalBlocks = 0
        for (block in blockArray) {
            totalBlocks += block.a
        }
        val dataBlocks = arrayOfNulls<l7.b>(totalBlocks)
        val blockArrayLength = blockArray.size
        var blockCount = 0
        var blockIndex = 0
        var ecCodewordsPerBlock = 0
        while (true) {
            ecCodewordsPerBlock = ecBlocks.a
            if (blockIndex >= blockArrayLength) {
                break
            }
            val block = blockArray[blockIndex]
            var i = 0
            while (i < block.a) {
                val dataCodewords = block.b
                val blockBytes = ByteArray(ecCodewordsPerBlock + dataCodewords)
                dataBlocks[blockCount] = l7.b(dataCodewords, blockBytes)
                i++
                blockCount++
            }
            blockIndex++
        }
        @Suppress("UNCHECKED_CAST")
        val blocks = dataBlocks as Array<l7.b>
        // Blocks are ordered shorter first; the scan finds the last block as long as the first,
        // and every later block has one extra data codeword.
        val shorterBlocksTotalCodewords = blocks[0].b.size
        var longerIndex = totalBlocks - 1
        while (longerIndex >= 0 && blocks[longerIndex].b.size != shorterBlocksTotalCodewords) {
            longerIndex--
        }
        val longerBlocksStartAt = longerIndex + 1
        // For example, blocks of 33 and 34 bytes with 18 EC codewords each share 15 data
        // positions, filled round-robin across all blocks.
        var codewordIndex = shorterBlocksTotalCodewords - ecCodewordsPerBlock
        var rawOffset = 0
        for (i in 0 until codewordIndex) {
            var j = 0
            while (j < blockCount) {
                blocks[j].b[i] = codewords[rawOffset]
                j++
                rawOffset++
            }
        }
        // Only the longer blocks receive a data codeword at codewordIndex.
        var longerBlock = longerBlocksStartAt
        while (longerBlock < blockCount) {
            blocks[longerBlock].b[codewordIndex] = codewords[rawOffset]
            longerBlock++
            rawOffset++
        }
        var hasFnc1First = 0
        val maxCodewords = blocks[0].b.size
        while (codewordIndex < maxCodewords) {
            var j = 0
            while (j < blockCount) {
                // From here the longer blocks are one position ahead, so their EC codewords go to
                // codewordIndex + 1.
                val target = if (j < longerBlocksStartAt) codewordIndex else codewordIndex + 1
                blocks[j].b[target] = codewords[rawOffset]
                j++
                rawOffset++
            }
            codewordIndex++
        }
        var totalBytes = 0
        for (i in 0 until totalBlocks) {
            totalBytes += blocks[i].a
        }
        // Only data codewords go into resultBytes, in block order; EC codewords are dropped.
        val resultBytes = ByteArray(totalBytes)
        var errorsCorrected = 0
        var resultBytesOffset = 0
        for (i in 0 until totalBlocks) {
            val dataBlock = blocks[i]
            val blockBytes = dataBlock.b
            val numDataCodewords = dataBlock.a
            val size = blockBytes.size
            val codewordInts = IntArray(size)
            for (k in 0 until size) {
                // Masking with 0xff maps signed bytes to 0..255, so 0xF0 becomes 240, not -16.
                codewordInts[k] = blockBytes[k].toInt() and 0xff
            }
            // The first argument is the block's EC codeword count; a ReedSolomonException is
            // reported as ChecksumException.
            val corrected = try {
                (delegate as am.j_2).a(blockBytes.size - numDataCodewords, codewordInts)
            } catch (e: ReedSolomonException) {
                throw ChecksumException.a()
            }
            // Only the data part of codewordInts is copied back into the block.
            for (k in 0 until numDataCodewords) {
                blockBytes[k] = codewordInts[k].toByte()
            }
            errorsCorrected += corrected
            var k = 0
            while (k < numDataCodewords) {
                resultBytes[resultBytesOffset] = blockBytes[k]
                k++
                resultBytesOffset++
            }
        }
        val alphanumericChars = l7.d.a
        val bits = u6.c_2(resultBytes)
        val result = StringBuilder(50)
        val byteSegments = ArrayList<ByteArray>(1)
        var hasFnc1Second = 0
        var fc1InEffect = false
        var parity = -1
        var eci: u6.d? = null
        var sequence = -1
        try {
            var mode: l7.g_2
            do {
                // With fewer than 4 bits left, reading ends as if a terminator were read.
                mode = if (bits.a() < 4) {
                    l7.g_2.TERMINATOR
                } else {
                    l7.g_2.forBits(bits.b(4))
                }
                val switchMap = l7.`d$a`.`$SwitchMap$l7$g_2`
                // Cases 6 and 7 leave the when and reach the fc1InEffect assignment; every other
                // case continues straight to the loop test.
                when (switchMap[mode.ordinal]) {
                    5 -> continue
                    6 -> hasFnc1First = 1
                    7 -> hasFnc1Second = 1
                    8 -> {
                        // Sequence and parity take 8 bits each, so fewer than 16 remaining bits is
                        // a format error.
                        if (bits.a() < 16) {
                            throw FormatException.a()
                        }
                        sequence = bits.b(8)
                        parity = bits.b(8)
                        continue
                    }
                    9 -> {
                        val first = bits.b(8)
                        // The value takes 1, 2 or 3 bytes depending on its leading bits; 0x81
                        // followed by 0x23 gives 0x123.
                        val value = if ((first and 0x80) == 0) {
                            first and 0x7f
                        } else if ((first and 0xc0) == 128) {
                            (first and 0x3f) shl 8 or bits.b(8)
                        } else {
                            if ((first and 0xe0) != 192) {
                                throw FormatException.a()
                            }
                            (first and 0x1f) shl 16 or bits.b(16)
                        }
                        eci = u6.d.getCharacterSetECIByValue(value)
                        // Unrecognised values are rejected rather than ignored.
                        if (eci == null) {
                            throw FormatException.a()
                        }
                        continue
                    }
                    10 -> {
                        val subset = bits.b(4)
                        val count = bits.b(mode.getCharacterCountBits(version))
                        // Only subset 1 is decoded; for other subsets the count is read and
                        // nothing is appended.
                        if (subset == 1) {
                            l7.d.c(bits, result, count)
                        }
                        continue
                    }
                    else -> {
                        val count = bits.b(mode.getCharacterCountBits(version))
                        when (switchMap[mode.ordinal]) {
                            1 -> l7.d.e(bits, result, count)
                            2 -> l7.d.a(bits, result, count, fc1InEffect)
                            3 -> l7.d.b(bits, result, count, eci, byteSegments, hints)
                            4 -> l7.d.d(bits, result, count)
                            else -> throw FormatException.a()
                        }
                        continue
                    }
                }
                fc1InEffect = true
            } while (mode != l7.g_2.TERMINATOR)
        } catch (e: IllegalArgumentException) {
            // Any IllegalArgumentException while reading segments surfaces as a format error.
            throw FormatException.a()
        }
        // An ECI picks the even values; FNC1 first outranks FNC1 second, and neither gives 1 or 2.
        val symbologyModifier = if (eci != null) {
            if (hasFnc1First != 0) 4 else if (hasFnc1Second != 0) 6 else 2
        } else {
            if (hasFnc1First != 0) 3 else if (hasFnc1Second != 0) 5 else 1
        }
        val text = result.toString()
        // Callers get null, not an empty list, when no byte segments were seen.
        val segments = if (byteSegments.isEmpty()) null else byteSegments
        val ecLevel = errorCorrectionLevel.toString()
        val decoded = u6.e_2(resultBytes, text, segments, ecLevel, sequence, parity, symbologyModifier)
        // This is the total of corrections over all blocks.
        decoded.e = errorsCorrected
        return decoded
    }

    /**
     * Each role casts delegate to its own type, so a mismatched delegate throws
     * ClassCastException.
     */
    override fun accept(list: List<*>) {
        (delegate as CardItemsStore).items = list
    }

    override fun apply(sendEmail: Boolean): Any {
        val sendRequest = (delegate as SendSettingsProfileCardUseCase).repository.sendProfileCard()
        return sendRequest.g { sendEmail }
    }

    /**
     * The dispatching injector runs before the two provider fields are assigned.
     */
    override fun inject(instance: Any) {
        val activity = instance as CareerSettingDesiredJobCategoryActivity
        val component = delegate as AppComponent
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.dispatchingAndroidInjector())
        activity.accountManager = component.accountManagerProvider.get()
        activity.environmentConfiguration = component.environmentConfigurationProvider.get()
    }

    /**
     * Exceptions other than FormatException and ChecksumException propagate from the first attempt
     * without a retry.
     */
    fun decode(bitMatrix: u6.b, hints: EnumMap<*, *>?): u6.e_2 {
        val parser = l7.a_2(bitMatrix)
        var formatException: FormatException? = null
        var checksumException: ChecksumException? = null
        try {
            return decodeParser(parser, hints)
        } catch (e: FormatException) {
            formatException = e
        } catch (e: ChecksumException) {
            checksumException = e
        }
        // Retries with the matrix read as a mirror image; on failure the first error is reported.
        try {
            parser.d()
            parser.b = null
            parser.c = null
            parser.d = true
            parser.c()
            parser.b()
            // Cells change only in pairs mirrored across the main diagonal, and only where the two
            // differ.
            var i = 0
            while (true) {
                val matrix = parser.a
                if (i >= matrix.d) {
                    break
                }
                val next = i + 1
                var j = next
                while (j < matrix.e) {
                    if (matrix.b(i, j) != matrix.b(j, i)) {
                        matrix.a(j, i)
                        matrix.a(i, j)
                    }
                    j++
                }
                i = next
            }
            val decoded = decodeParser(parser, hints)
            // Only a result from the mirrored attempt has g set.
            decoded.g = l7.h_2(0)
            return decoded
        } catch (e: FormatException) {
            // Reaching the retry means exactly one of the two exceptions was stored, so the !!
            // cannot fail.
            if (formatException != null) {
                throw formatException
            }
            throw checksumException!!
        } catch (e: ChecksumException) {
            if (formatException != null) {
                throw formatException
            }
            throw checksumException!!
        }
    }
}
