/*
 * Checks the game's Crc32 and Adler32 against java.util.zip. It uses the standard check string and
 * then 11000 bytes from a fixed seed, read at offset 100. It also zeroes every chunk CRC of a real
 * PNG and checks that ResourceFile.decompress rebuilds the original bytes.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;

public class ChecksumTest {

    @Test
    public void crc32AndAdler32GiveTheStandardValues() {
        Crc32 crc = new Crc32();
        crc.update("123456789".getBytes(), 0, 9);
        // The well-known CRC-32 check value for the ASCII digits 1 to 9.
        assertEquals(0xCBF43926, crc.getValue());

        // more than one 5552-byte block of Adler-32, read from an offset
        byte[] data = new byte[12000];
        new Random(1).nextBytes(data);
        crc.reset();
        crc.update(data, 100, 11000);
        java.util.zip.CRC32 standardCrc = new java.util.zip.CRC32();
        standardCrc.update(data, 100, 11000);
        // The library's long is narrowed to match the int getValue that decompress writes.
        assertEquals((int) standardCrc.getValue(), crc.getValue());

        Adler32 adler = new Adler32();
        adler.update(data, 100, 11000);
        java.util.zip.Adler32 standardAdler = new java.util.zip.Adler32();
        standardAdler.update(data, 100, 11000);
        // The sum must reach the top bit, so a sign-extension slip in the long comparison below
        // would show.
        assertTrue(standardAdler.getValue() >= 0x80000000L);
        assertEquals(standardAdler.getValue(), adler.getValue());
    }

    @Test
    public void decompressRestoresThePngChunkCrcs() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(9, 4, BufferedImage.TYPE_INT_RGB), "png", out);
        byte[] png = out.toByteArray();
        byte[] packed = png.clone();
        // Walks the chunks the way decompress does, giving the packed layout it expects.
        for (int at = 8; at < packed.length; ) {
            int length = Storage.readInt(packed, at);
            Storage.writeInt(packed, at + 8 + length, 0);
            at += length + 12;
        }

        ResourceFile.decompress(packed);
        assertArrayEquals(png, packed);
    }
}
