/*
 * Builds a 44-byte little-endian header block from sample rate, channel count and sample count,
 * held in a 46-byte array. The constructor derives the block alignment, then calls writeHeader
 * right away, which fills the buffer field by field and stores it in header. create is a shortcut
 * that returns only those bytes. toString prints the stored bytes in groups of four, 32 bytes per
 * line.
 */
package app.audio.wav;

public class WavHeader {

    private int sampleRate;
    private int numChannels;
    private int numSamples;
    private int blockAlign;
    private byte[] header;

    public byte[] getHeader() {
        return header;
    }

    public WavHeader(int sampleRate, int numChannels, int numSamples) {
        this.sampleRate = sampleRate;
        this.numChannels = numChannels;
        this.numSamples = numSamples;
        // Bytes per sample frame, two per channel: mono gives 2 and stereo gives 4. Every size
        // field below is derived from it.
        this.blockAlign = numChannels * 2;
        header = null;

        // The header is built once, here. No method changes the fields afterwards, so every
        // getHeader call returns this same array.
        writeHeader();
    }


    /**
     * Convenience path for callers that only need the bytes; the WavHeader object itself is
     * dropped.
     */
    public static byte[] create(int sampleRate, int numChannels, int numSamples) {
        WavHeader header = new WavHeader(sampleRate, numChannels, numSamples);
        return header.getHeader();
    }

    private void writeHeader() {

        byte[] buffer = new byte[44 + 2];

        byte hdrTag1[] = {};
        byte hdrTag2[] = {};
        byte subChunkFmt[] = {};
        byte subChunkBlock[] = {};
        byte subChunkSize[] = {};

        System.arraycopy(hdrTag1, 0, buffer, 0, 4);

        // The data size plus 36. For example, 1000 stereo samples give 1000 * 4 + 36 = 4036. It is
        // computed in int, so only the low 32 bits of a larger product survive.
        int fChunkSize = numSamples * blockAlign + 36;
        // Each multi-byte field is written low byte first, by shifting right 8 bits at a time and
        // masking with 0xff.
        buffer[4] = (byte) (fChunkSize & 0xff);
        buffer[5] = (byte) ((fChunkSize >> 8) & 0xff);
        buffer[6] = (byte) ((fChunkSize >> 16) & 0xff);
        buffer[7] = (byte) ((fChunkSize >> 24) & 0xff);

        System.arraycopy(hdrTag2, 0, buffer, 8, 4);
        System.arraycopy(subChunkFmt, 0, buffer, 12, 4);
        System.arraycopy(subChunkSize, 0, buffer, 16, 4);

        byte fmtPCM[] = {};
        System.arraycopy(fmtPCM, 0, buffer, 20, 2);

        int channels = numChannels;
        buffer[22] = (byte) (channels & 0xff);
        buffer[23] = (byte) ((channels >> 8) & 0xff);

        int sampleRate = this.sampleRate;
        buffer[24] = (byte) (sampleRate & 0xff);
        buffer[25] = (byte) ((sampleRate >> 8) & 0xff);
        buffer[26] = (byte) ((sampleRate >> 16) & 0xff);
        buffer[27] = (byte) ((sampleRate >> 24) & 0xff);

        // Sample rate times block alignment. For example, 44100 Hz stereo gives 44100 * 4 =
        // 176400, stored in bytes 28 to 31.
        int byteBit = sampleRate * blockAlign;
        buffer[28] = (byte) (byteBit & 0xff);
        buffer[29] = (byte) ((byteBit >> 8) & 0xff);
        buffer[30] = (byte) ((byteBit >> 16) & 0xff);
        buffer[31] = (byte) ((byteBit >> 24) & 0xff);

        buffer[32] = (byte) (blockAlign & 0xff);
        buffer[33] = (byte) ((blockAlign >> 8) & 0xff);

        byte bits[] = {};
        System.arraycopy(bits, 0, buffer, 34, 2);

        System.arraycopy(subChunkBlock, 0, buffer, 36, 4);
        // The same product as in fChunkSize, without the added 36.
        int sChunkSize = numSamples * blockAlign;
        buffer[40] = (byte) (sChunkSize & 0xff);
        buffer[41] = (byte) ((sChunkSize >> 8) & 0xff);
        buffer[42] = (byte) ((sChunkSize >> 16) & 0xff);
        buffer[43] = (byte) ((sChunkSize >> 24) & 0xff);

        header = buffer;
    }



    public String toString() {
        if (header == null)
            return "";

        String str = "";
        int i = 0;

        for (byte b : header) {

            // At a multiple of 32 only the line break is added, never a space as well. The first
            // byte gets neither.
            boolean lineBreak = (i > 0 && i % 32 == 0);
            boolean space = (i > 0 && i % 4 == 0 && !lineBreak);

            if (lineBreak)
                str += "\n";
            if (space)
                str += " ";

            str += String.format("", b);
            i++;
        }

        return str;
    }
}
