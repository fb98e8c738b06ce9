package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's backend: the media that the seed links to (/media/NAME). An image is a
 * small PNG of one solid colour picked from its name, so that different pictures look different;
 * a video is the header box of an MP4 file.
 */
final class Media {

    private static final int SIZE = 64;

    private Media() {
    }

    static byte[] png(String name) {
        int hash = name.hashCode();
        // Mid-range channels keep text over the picture readable.
        byte r = (byte) (64 + ((hash >>> 16) & 0x7f));
        byte g = (byte) (64 + ((hash >>> 8) & 0x7f));
        byte b = (byte) (64 + (hash & 0x7f));
        byte[] raw = new byte[SIZE * (1 + 3 * SIZE)];
        for (int y = 0; y < SIZE; y++) {
            int row = y * (1 + 3 * SIZE);
            raw[row] = 0;
            for (int x = 0; x < SIZE; x++) {
                raw[row + 1 + 3 * x] = r;
                raw[row + 2 + 3 * x] = g;
                raw[row + 3 + 3 * x] = b;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            compressed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        byte[] header = new byte[13];
        putInt(header, 0, SIZE);
        putInt(header, 4, SIZE);
        header[8] = 8;  // bit depth
        header[9] = 2;  // RGB
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    static byte[] mp4() {
        byte[] box = new byte[24];
        putInt(box, 0, box.length);
        System.arraycopy("ftypisom".getBytes(StandardCharsets.ISO_8859_1), 0, box, 4, 8);
        putInt(box, 12, 0x200);
        System.arraycopy("isommp41".getBytes(StandardCharsets.ISO_8859_1), 0, box, 16, 8);
        return box;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] length = new byte[4];
        putInt(length, 0, data.length);
        out.write(length, 0, 4);
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.write(sum, 0, 4);
    }

    private static void putInt(byte[] target, int at, int value) {
        target[at] = (byte) (value >>> 24);
        target[at + 1] = (byte) (value >>> 16);
        target[at + 2] = (byte) (value >>> 8);
        target[at + 3] = (byte) value;
    }
}
