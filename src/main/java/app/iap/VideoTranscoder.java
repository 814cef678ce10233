/*
 * Re-encodes a video file's video track to H.264 and writes it into a new MP4 under the app's
 * outVideo folder, along with the file's audio samples copied without re-encoding.
 * transcodeInBackground sets the transcoding flag and runs transcode on a new thread; stop clears
 * the flag, which ends the decode and audio loops early. Decoded frames are rendered onto a
 * SurfaceRenderer built around the encoder's input surface, and the encoder's output is drained
 * into the muxer after each frame. The muxer starts only when the encoder reports its output
 * format, so the audio track must already be added by then.
 */
package app.iap;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;
import android.view.Surface;

import com.misalia.wanxiangapp.util.FileUtil;

import app.richeditor.video.SurfaceRenderer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

public class VideoTranscoder {
    /**
     * Optional; when it is null, no progress or finish callbacks are made.
     */
    private ProgressListener progressListener;

    public interface ProgressListener {
        void onFinished();
        void onProgress(int progress);
    }

    private static final String logTag = "VideoToolsBox";
    private static final boolean DEBUG = true;
    public int reserved = 0;

    private MediaCodec encoder;
    private MediaCodec decoder;

    private MediaExtractor extractor;
    private MediaMuxer muxer;

    private SurfaceRenderer surfaceRenderer;

    private static final String avcMime = "video/avc";
    /**
     * Seconds between key frames, as requested from the encoder.
     */
    private static final int iFrameInterval = 10;

    private int width;
    private int height;
    private int frameRate;
    /**
     * Largest sample size from the video track's format. It also sizes the buffer used to copy
     * audio samples.
     */
    private int maxInputSize = 0;

    private int videoTrackIndex;
    /**
     * Muxer track index for the encoded video; it stays -1 until the encoder reports its output
     * format.
     */
    private int encodedVideoTrack;
    private boolean muxerStarted;

    private int audioTrackIndex;
    private int audioOutputTrack;
    /**
     * Audio track duration in microseconds. It bounds the audio copy and is the denominator of the
     * progress value.
     */
    private long audioDurationUs;
    /**
     * Shared with drainEncoder2, which fills it on each dequeue. The audio copy in transcode uses
     * a separate local with the same name.
     */
    private MediaCodec.BufferInfo bufferInfo;

    /**
     * Set true by transcodeInBackground and cleared by stop; both work loops exit once it is
     * false.
     */
    private boolean transcoding = false;

    /**
     * Computes a frame's timestamp from its index alone; for example, frame 45 at 30 fps gives
     * 45,000,000,000 / 30 = 1,500,000,000 ns. The long constant keeps the product from overflowing
     * int.
     */
    private long frameTimeNs(int frameIndex) {
        return (frameIndex * 1000000000L) / frameRate;
    }

    private void transcode(String inputFilePath) {
        bufferInfo = new MediaCodec.BufferInfo();
        try {
            File inputFile = new File(inputFilePath);

            if (!inputFile.canRead()) {
                throw new FileNotFoundException("Unable to read " + inputFile);
            }

            extractor = new MediaExtractor();
            extractor.setDataSource(inputFilePath);
            // output file
            FileUtil fileUtil = FileUtil.INSTANCE;
            // The muxer is created before the track scan because the audio track is added to it
            // inside the loop.
            muxer = new MediaMuxer(fileUtil.getFilesDirPath("outVideo") + "/" + fileUtil.generateFileName() + ".mp4", MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            int trackCount = extractor.getTrackCount();
            // Each video or audio track overwrites these fields, so when there are several of one
            // kind, the last one is used.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);

                if (mime.startsWith("video/")) {
                    videoTrackIndex = i;
                    width = format.getInteger(MediaFormat.KEY_WIDTH);
                    height = format.getInteger(MediaFormat.KEY_HEIGHT);
                    frameRate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
                    maxInputSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);

                    MediaFormat outputFormat = MediaFormat.createVideoFormat(avcMime, width, height);
                    outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                    // Bit rate is width times height times 10; for example, 1280 x 720 gives
                    // 9,216,000 bits per second.
                    outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 10);
                    outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
                    outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);

                    // MediaCodec requires the encoder to be configured before createInputSurface,
                    // and that surface must exist before start.
                    encoder = MediaCodec.createEncoderByType(avcMime);
                    encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                    Surface encoderInputSurface = encoder.createInputSurface();
                    encoder.start();

                    surfaceRenderer = new SurfaceRenderer(width, height, encoderInputSurface);

                    // The decoder outputs to the renderer's surface, so decoded frames are drawn
                    // rather than read as byte buffers.
                    decoder = MediaCodec.createDecoderByType(mime);
                    decoder.configure(format, surfaceRenderer.getSurface(), null, 0);
                    decoder.start();
                } else if (mime.startsWith("audio/")) {
                    audioTrackIndex = i;
                    audioDurationUs = format.getLong(MediaFormat.KEY_DURATION);
                    // This track is added before muxer.start, which happens later in
                    // drainEncoder2, because MediaMuxer takes no new tracks after start.
                    audioOutputTrack = muxer.addTrack(format);
                }
            }

            bufferInfo = new MediaCodec.BufferInfo();

            // Selecting only the video track makes decodeFrames read video samples.
            extractor.selectTrack(videoTrackIndex);

            encodedVideoTrack = -1;
            muxerStarted = false;

            // Runs the whole video pass, including sending end of stream to the encoder, before
            // any audio is copied.
            decodeFrames();

            int pointArraySize = 0, trackIndex = 0;
            long presentationTimeUs = 0;
            ByteBuffer buffer = ByteBuffer.allocate(maxInputSize);
            extractor.selectTrack(audioTrackIndex);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            bufferInfo.presentationTimeUs = 0;

            // Measures the spacing between audio samples. A sample at time 0 is skipped, then the
            // next two sample times are read and the absolute difference between them is used as
            // the step. For samples at 0, 23,219 and 46,439 us, the step is 23,220 us, and writing
            // starts with the sample at 46,439.
            extractor.readSampleData(buffer, 0);
            if (extractor.getSampleTime() == 0) {
                extractor.advance();
            }
            extractor.readSampleData(buffer, 0);
            long first = extractor.getSampleTime();
            extractor.advance();
            extractor.readSampleData(buffer, 0);
            long sampleTime = extractor.getSampleTime();
            long AudioDuration = Math.abs(sampleTime - first);
            Log.d(logTag, "AudioSampleTime is " + AudioDuration);

            // Copies audio samples unchanged but restamps them from 0 in steps of the measured
            // spacing, rather than using their own times. It stops at the end of data, when a
            // sample's time passes audioDurationUs, or when stop is called.
            while (transcoding) {
                pointArraySize = extractor.readSampleData(buffer, 0);
                if (pointArraySize < 0) {
                    extractor.unselectTrack(audioTrackIndex);
                    break;
                }
                trackIndex = extractor.getSampleTrackIndex();
                presentationTimeUs = extractor.getSampleTime();
                Log.d(logTag, "trackIndex is " + trackIndex + ";presentationTimeUs is " + presentationTimeUs);
                if (presentationTimeUs > audioDurationUs) {
                    extractor.unselectTrack(audioTrackIndex);
                    break;
                }

                extractor.advance();
                bufferInfo.offset = 0;
                bufferInfo.size = pointArraySize;
                muxer.writeSampleData(audioOutputTrack, buffer, bufferInfo);
                bufferInfo.presentationTimeUs += AudioDuration;
            }
            // onFinished is skipped when stop ended the work early.
            if (progressListener != null && transcoding) {
                progressListener.onFinished();
            }

        } catch (IOException ioe) {
            ioe.printStackTrace();
        } finally {
            // These releases run in the finally block whatever the outcome; a RuntimeException
            // from the codecs still propagates after them.
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (extractor != null) {
                extractor.release();
            }
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    /**
     * Feeds video samples into the decoder and, for each decoded frame, draws it through the
     * renderer into the encoder, draining encoder output each time. Input and output are polled in
     * one loop with 10,000 us timeouts. Input ends with an end-of-stream buffer once the extractor
     * runs out, and the loop ends on the decoder's end-of-stream output or when stop is called.
     * The final drainEncoder2(true) signals end of stream to the encoder and waits for all of its
     * output.
     */
    private void decodeFrames() throws IOException {
        boolean outputDone = false;
        boolean inputDone = false;
        int inputChunk = 0;

        int outputChunk = 0;
        ByteBuffer[] decoderInputBuffers = decoder.getInputBuffers();
        MediaCodec.BufferInfo decoderBufferInfo = new MediaCodec.BufferInfo();
        while (!outputDone && transcoding) {
            if (DEBUG) Log.d(logTag, "loop");

            if (!inputDone) {
                int inputBufferIndex = decoder.dequeueInputBuffer(10000);
                if (inputBufferIndex >= 0) {
                    ByteBuffer inputBuf = decoderInputBuffers[inputBufferIndex];
                    int pointArraySize = extractor.readSampleData(inputBuf, 0);
                    if (pointArraySize < 0) {
                        decoder.queueInputBuffer(inputBufferIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        if (DEBUG) Log.d(logTag, "sent input EOS");
                        inputDone = true;
                    } else {
                        if (extractor.getSampleTrackIndex() != videoTrackIndex) {
                            Log.w(logTag, "WEIRD: got sample from track " + extractor.getSampleTrackIndex() + ", expected " + videoTrackIndex);
                        }
                        long presentationTimeNs = extractor.getSampleTime();

                        // The timestamp passed is the extractor's sample time, in microseconds,
                        // which is the unit queueInputBuffer takes.
                        decoder.queueInputBuffer(inputBufferIndex, 0, pointArraySize, presentationTimeNs, 0);
                        if (DEBUG) {
                            Log.d(logTag, "submitted frameRectF " + inputChunk + " to dec, pointArraySize=" + pointArraySize);
                        }
                        inputChunk++;
                        // Advancing only after queueing ensures the sample just read is the one
                        // submitted.
                        extractor.advance();
                    }
                } else {
                    if (DEBUG) Log.d(logTag, "input buffer not available");
                }
            }

            if (!outputDone) {
                int decoderStatus = decoder.dequeueOutputBuffer(decoderBufferInfo, 10000);
                if (decoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    if (DEBUG) Log.d(logTag, "no output from decoder available");
                } else if (decoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    if (DEBUG) Log.d(logTag, "decoder output buffers changed");
                } else if (decoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat newFormat = decoder.getOutputFormat();
                    if (DEBUG) Log.d(logTag, "decoder output format changed: " + newFormat);
                } else if (decoderStatus < 0) {
                    // other negative status codes are ignored
                } else {
                    if (DEBUG) {
                        Log.d(logTag, "surface decoder given buffer " + decoderStatus +
                                " (pointArraySize=" + decoderBufferInfo.size + ")");
                    }
                    if ((decoderBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        if (DEBUG) Log.d(logTag, "output EOS");
                        outputDone = true;
                    }

                    // An empty buffer has no frame to show. Releasing a buffer with true sends its
                    // frame to the renderer's surface.
                    boolean doRender = (decoderBufferInfo.size != 0);

                    decoder.releaseOutputBuffer(decoderStatus, doRender);
                    if (doRender) {

                        if (DEBUG) Log.d(logTag, "awaiting decode of frameRectF " + outputChunk);

                        // Order matters: wait for the decoded frame, draw it, drain any pending
                        // encoder output without blocking, then set the timestamp and swap so the
                        // frame goes to the encoder.
                        surfaceRenderer.makeCurrent(1);
                        surfaceRenderer.awaitNewImage();
                        surfaceRenderer.drawImage(true);
                        drainEncoder2(false);

                        // Output frames are retimed from their count and the frame rate, not from
                        // the decoder's timestamps.
                        long nsec = frameTimeNs(outputChunk);

                        surfaceRenderer.setPresentationTime(nsec);
                        surfaceRenderer.swapBuffers();


                        if (progressListener != null && audioDurationUs > 0) {
                            // The value is a percentage of the audio duration, since ns / (us x
                            // 10) equals (time / duration) x 100. At frame 150 of 30 fps
                            // (5,000,000,000 ns) with 10,000,000 us of audio, it is 50.
                            progressListener.onProgress((int) (((nsec) / (audioDurationUs * 10L))));
                        }
                        outputChunk++;
                    }
                }
            }
        }

        drainEncoder2(true);
    }

    /**
     * Moves encoded output into the muxer. With endOfStream false it returns as soon as no output
     * is ready; with true it first signals end of input, then keeps polling until the
     * end-of-stream buffer appears.
     */
    private void drainEncoder2(boolean endOfStream) {
        final int TIMEOUT_USEC = 10000;
        if (DEBUG) Log.d(logTag, "drainEncoder(" + endOfStream + ")");

        if (endOfStream) {
            if (DEBUG) Log.d(logTag, "sending EOS to encoder");
            encoder.signalEndOfInputStream();
        }

        ByteBuffer[] encoderOutputBuffers = encoder.getOutputBuffers();
        while (true) {
            int encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    break;
                } else {
                    if (DEBUG) Log.d(logTag, "no output available, spinning to await EOS");
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // Earlier output buffer arrays are no longer valid, so the array is fetched again.
                encoderOutputBuffers = encoder.getOutputBuffers();

            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {

                // The muxer can be started only once, so a second format change cannot be handled.
                if (muxerStarted) {
                    throw new RuntimeException("format changed twice");
                }
                MediaFormat newFormat = encoder.getOutputFormat();
                Log.d(logTag, "encoder output format changed: " + newFormat);
                // The video track is added and the muxer started here, which is why audio had to
                // be added during the track scan.
                encodedVideoTrack = muxer.addTrack(newFormat);
                muxer.start();
                muxerStarted = true;
            } else if (encoderStatus < 0) {
                Log.w(logTag, "unexpected result from encoder.dequeueOutputBuffer: " +
                        encoderStatus);
            } else {
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                if (encodedData == null) {
                    throw new RuntimeException("encoderOutputBuffer " + encoderStatus +
                            " was null");
                }

                // Codec config data is not written as a sample: setting size to 0 skips the write
                // below, while the buffer is still released afterwards.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    Log.d(logTag, "ignoring BUFFER_FLAG_CODEC_CONFIG");
                    MediaFormat format = MediaFormat.createVideoFormat(avcMime, width, height);
                    format.setByteBuffer("csd-0", encodedData);
                    bufferInfo.size = 0;
                }

                if (bufferInfo.size != 0) {
                    if (!muxerStarted) {
                        throw new RuntimeException("muxer hasn't started");
                    }
                    // Limits the buffer to this sample's bytes before it is written.
                    encodedData.position(bufferInfo.offset);
                    encodedData.limit(bufferInfo.offset + bufferInfo.size);

                    muxer.writeSampleData(encodedVideoTrack, encodedData, bufferInfo);
                    if (DEBUG) {
                        Log.d(logTag, "sent " + bufferInfo.size + " bytes to muxer");
                    }
                }

                // The buffer is returned to the encoder whether or not it was written.
                encoder.releaseOutputBuffer(encoderStatus, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (!endOfStream) {
                        Log.w(logTag, "reached end of stream unexpectedly");
                    } else {
                        if (DEBUG) Log.d(logTag, "end of stream reached");
                    }
                    break;
                }
            }
        }
    }

    /**
     * Only clears the flag; the running thread finishes its current step and then releases its
     * resources in the finally block.
     */
    public void stop() {
        transcoding = false;
    }

    /**
     * Each call starts a new thread that uses this instance's codec, extractor and muxer fields.
     */
    public void transcodeInBackground(final String path) {
        new Thread() {
            @Override
            public void run() {
                transcoding = true;
                transcode(path);
            }
        }.start();
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
