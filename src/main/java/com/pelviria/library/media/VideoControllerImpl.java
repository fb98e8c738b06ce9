/*
 * compressVideo finds the first video and audio tracks with a MediaExtractor, creates an encoder
 * whose input Surface becomes the decoder's output, and lets transcodeVideo pump frames until the
 * encoder signals end of stream; copySamples then appends the audio. Both helpers share one
 * MediaMuxer, and transcodeVideo starts it, so the audio format must be read before the video loop
 * runs. getInstance hands out one shared object and compressVideo is synchronized on it, so calls
 * made through it run one after another. needsToBeCompressed compares the file's bit rate with the
 * same target the encoder is set to.
 */
package com.pelviria.library.media;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.view.Surface;

import com.pelviria.domain.medias.CompressProgressListener;
import com.pelviria.domain.medias.VideoController;
import com.pelviria.domain.usecases.media.VideoCompressResult;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Compresses answer videos before they are uploaded, with the device's codecs: the video track is
 * decoded straight into an H.264 encoder set to TARGET_BIT_RATE (same size and orientation) and
 * the audio track is copied as it is, into an MP4 file. A video is compressed only when its bit
 * rate is above that target.
 */
public class VideoControllerImpl extends network.HttpClient implements VideoController {

    /**
     * In bits per second, as MediaFormat.KEY_BIT_RATE expects; it is both the encoder's target and
     * the threshold in needsToBeCompressed.
     */
    private static final int TARGET_BIT_RATE = 2_000_000;
    private static final int FRAME_RATE = 30;
    /**
     * KEY_I_FRAME_INTERVAL is in seconds, so at FRAME_RATE 30 a key frame is requested about every
     * 60 frames.
     */
    private static final int I_FRAME_INTERVAL = 2;
    /**
     * Microseconds, so each dequeue waits at most 10 ms and one stalled codec stage cannot block
     * the rest of the loop.
     */
    private static final long TIMEOUT_US = 10_000;
    private static final String OUTPUT_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;

    /**
     * Guarded by the class lock taken in getInstance; created on the first call and kept
     * afterwards.
     */
    private static VideoControllerImpl instance;

    /**
     * The one instance: the codecs are a device resource, used by one compression at a time.
     */
    public static synchronized VideoControllerImpl getInstance(Context context) {
        if (instance == null) {
            instance = new VideoControllerImpl(context);
        }
        return instance;
    }

    private VideoControllerImpl(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to a
        // shorter-lived context such as an Activity.
        super(context.getApplicationContext());
    }

    /**
     * False also when the platform can't read the file's bit rate: such a file is sent as it is.
     */
    @Override
    public boolean needsToBeCompressed(final String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String bitRate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            // Example: a reported bit rate of "3500000" is above 2_000_000, so the result is true;
            // "1500000" or a missing value gives false.
            return bitRate != null && Long.parseLong(bitRate) > TARGET_BIT_RATE;
        } catch (RuntimeException unreadable) {
            return false;
        } finally {
            // Runs on every path, including the early return and the catch.
            release(retriever);
        }
    }

    /**
     * Runs on the caller's thread until the file is written; progress goes from 0 to 100 as the
     * video is decoded.
     */
    @Override
    public synchronized VideoCompressResult compressVideo(final String sourceVideoPath, final String destVideoPath,
                                                          final CompressProgressListener compressProgressListener) {
        // Declared before the try with null values, so the finally block can release exactly the
        // objects that were created before any failure.
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        Surface encoderSurface = null;
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(sourceVideoPath);
            int videoTrack = -1;
            int audioTrack = -1;
            for (int track = 0; track < extractor.getTrackCount(); track++) {
                String mime = extractor.getTrackFormat(track).getString(MediaFormat.KEY_MIME);
                // Only the first video track and first audio track are used; because of the
                // else-if, a track is considered as audio only when it was not taken as video.
                if (videoTrack < 0 && mime.startsWith("video/")) {
                    videoTrack = track;
                } else if (audioTrack < 0 && mime.startsWith("audio/")) {
                    audioTrack = track;
                }
            }
            if (videoTrack < 0) {
                // Thrown inside the try, so the caller receives a failed VideoCompressResult
                // instead of an exception.
                throw new IOException("No video track in " + sourceVideoPath);
            }
            MediaFormat inputFormat = extractor.getTrackFormat(videoTrack);
            // A missing duration becomes 0, which turns off progress reporting in transcodeVideo
            // rather than dividing by zero.
            long durationUs = inputFormat.containsKey(MediaFormat.KEY_DURATION) ? inputFormat.getLong(MediaFormat.KEY_DURATION) : 0;

            MediaFormat outputFormat = MediaFormat.createVideoFormat(OUTPUT_MIME,
                    inputFormat.getInteger(MediaFormat.KEY_WIDTH), inputFormat.getInteger(MediaFormat.KEY_HEIGHT));
            // COLOR_FormatSurface tells the encoder to take frames from a Surface, which
            // createInputSurface below requires.
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, TARGET_BIT_RATE);
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
            encoder = MediaCodec.createEncoderByType(OUTPUT_MIME);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The input Surface must be created after configure and before start, as MediaCodec
            // requires.
            encoderSurface = encoder.createInputSurface();
            encoder.start();

            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            // The decoder is configured only once encoderSurface exists, because decoded frames
            // are rendered straight into it and never copied through app memory.
            decoder.configure(inputFormat, encoderSurface, null, 0);
            decoder.start();

            muxer = new MediaMuxer(destVideoPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            if (inputFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                // The rotation is stored as an orientation hint and not applied to pixels; it must
                // be set before the muxer starts inside transcodeVideo.
                muxer.setOrientationHint(inputFormat.getInteger(MediaFormat.KEY_ROTATION));
            }
            // Read now because tracks can only be added to the muxer before it starts, and
            // transcodeVideo starts it.
            MediaFormat audioFormat = audioTrack >= 0 ? extractor.getTrackFormat(audioTrack) : null;

            // Only the video track is selected, so the decoder receives nothing but video samples.
            extractor.selectTrack(videoTrack);
            int muxerAudioTrack = transcodeVideo(extractor, decoder, encoder, muxer, audioFormat, durationUs, compressProgressListener);
            if (audioFormat != null) {
                extractor.unselectTrack(videoTrack);
                // Switching tracks leaves the extractor at the end of the file; copySamples seeks
                // back to the start.
                extractor.selectTrack(audioTrack);
                copySamples(extractor, muxer, muxerAudioTrack, audioFormat);
            }
            // Finalises the MP4; success is reported only after this returns.
            muxer.stop();
            return new VideoCompressResult(true, null);
        } catch (Exception compressionFailed) {
            // Any exception, including codec and muxer errors, becomes a failed result carrying
            // that exception.
            return new VideoCompressResult(false, compressionFailed);
        } finally {
            extractor.release();
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (encoderSurface != null) {
                encoderSurface.release();
            }
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    /**
     * Feeds the video samples to the decoder, which renders each frame into the encoder's input
     * surface, and writes the encoded frames to the muxer. The muxer starts once the encoder knows
     * its output format, with the audio track added then too; returns that audio track (-1 for
     * none).
     */
    private int transcodeVideo(MediaExtractor extractor, MediaCodec decoder, MediaCodec encoder, MediaMuxer muxer,
                               MediaFormat audioFormat, long durationUs, CompressProgressListener listener) {
        // One BufferInfo is shared by the decoder and encoder steps; each dequeue overwrites it,
        // and the decoder's values are used before the encoder step reads into it.
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean decoderDone = false;
        int muxerVideoTrack = -1;
        int muxerAudioTrack = -1;
        // Each pass does at most one step per stage: feed the decoder, drain one decoded frame,
        // and drain one encoded buffer; the loop only ends when the encoder reports end of stream.
        while (true) {
            if (!inputDone) {
                int inputIndex = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (inputIndex >= 0) {
                    int size = extractor.readSampleData(decoder.getInputBuffer(inputIndex), 0);
                    // A negative size means the selected track has no samples left, so an empty
                    // end-of-stream buffer is queued once.
                    if (size < 0) {
                        decoder.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        // The sample time becomes the frame's presentation time and is carried
                        // through the decoder into the encoder's timestamps.
                        decoder.queueInputBuffer(inputIndex, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            if (!decoderDone) {
                int outputIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outputIndex >= 0) {
                    boolean frame = info.size > 0;
                    // Passing true renders the frame into the encoder's Surface; empty buffers,
                    // such as the end-of-stream one, are released without rendering.
                    decoder.releaseOutputBuffer(outputIndex, frame);
                    if (frame && durationUs > 0) {
                        // Example: a frame at 5_000_000 µs in a 10_000_000 µs video reports 50;
                        // min caps the value at 100 for frames stamped past the stated duration.
                        listener.onProgress(Math.min(100f, 100f * info.presentationTimeUs / durationUs));
                    }
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        // A Surface-fed encoder only learns the input has ended through this call;
                        // without it, the encoder never emits end of stream and the loop would
                        // never return.
                        encoder.signalEndOfInputStream();
                        decoderDone = true;
                    }
                }
            }
            int encodedIndex = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (encodedIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The encoder's real output format (with its codec-specific data) is only known at
                // this point, so the video track, the audio track and muxer.start all happen here,
                // in that order.
                muxerVideoTrack = muxer.addTrack(encoder.getOutputFormat());
                if (audioFormat != null) {
                    muxerAudioTrack = muxer.addTrack(audioFormat);
                }
                muxer.start();
            } else if (encodedIndex >= 0) {
                ByteBuffer encoded = encoder.getOutputBuffer(encodedIndex);
                // Codec-config buffers are skipped because the muxer already has that data from
                // the format passed to addTrack.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    muxer.writeSampleData(muxerVideoTrack, encoded, info);
                }
                encoder.releaseOutputBuffer(encodedIndex, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    // Returns only after the encoder's last buffer, so all video has been written
                    // before the audio copy begins.
                    return muxerAudioTrack;
                }
            }
        }
    }

    /**
     * Copies the selected track's samples to the muxer unchanged, from the start.
     */
    private void copySamples(MediaExtractor extractor, MediaMuxer muxer, int muxerTrack, MediaFormat format) {
        // Without KEY_MAX_INPUT_SIZE, 1024 * 1024 = 1_048_576 bytes is assumed to be enough for a
        // single sample.
        int bufferSize = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1024 * 1024;
        ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Rewinds to the start, since reading the video track earlier left the extractor at the
        // end of the file.
        extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        int size;
        while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
            // The extractor's sync flag is translated into the muxer's key-frame flag; all other
            // sample flags are dropped.
            int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            info.set(0, size, extractor.getSampleTime(), flags);
            muxer.writeSampleData(muxerTrack, buffer, info);
            extractor.advance();
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            // Here release() declares IOException, which this helper catches so that the finally
            // block in needsToBeCompressed stays simple.
            retriever.release();
        } catch (IOException ignored) {
            // nothing is left to free
        }
    }
}
