/*
 * Merges a video file's picture track with an audio file's sound track into a new MP4, on request
 * from Flutter over the "video_audio_merge" method channel. onMethodCall reads three paths, starts
 * a worker thread and hands the channel result to combineTwoVideos. That method copies compressed
 * audio samples, cut at the video's duration, and then the video's samples into a MediaMuxer
 * without decoding them. The outcome reaches Dart as a boolean posted to the main looper, and on
 * success both input files are deleted.
 */
package com.example.video_audio_merge;

import android.app.Activity;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/** VideoAudioMergePlugin */
public class VideoAudioMergePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
  static String TAG = "VideoAudioMergePlugin";
  /**
   * Kept from onAttachedToEngine so that onDetachedFromEngine can remove its handler.
   */
  private MethodChannel channel;

  /**
   * This is 500 × 1024 = 512000 bytes: the buffer size for audio, and for video unless its track
   * gives a larger KEY_MAX_INPUT_SIZE.
   */
  private static final int ALLOCATE_BUFFER = 500 * 1024;
  private Activity activity;


  @Override
  public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    // The channel name must match the one the Dart side calls; registerWith uses the same string.
    channel = new MethodChannel(flutterPluginBinding.getFlutterEngine().getDartExecutor(), "video_audio_merge");
    channel.setMethodCallHandler(this);
  }

  // Legacy (v1 embedding) registration; equivalent to onAttachedToEngine.
  public static void registerWith(PluginRegistry.Registrar registrar) {
      MethodChannel channel = new MethodChannel(registrar.messenger(), "video_audio_merge");
      channel.setMethodCallHandler(new VideoAudioMergePlugin());
  }

  /**
   * This runs on the platform thread, so the merge moves to a worker thread and is not blocked
   * while files are read and written; the result is answered later from that worker.
   */
  @Override
  public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
      if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + Build.VERSION.RELEASE);
    } else if (call.method.equals("mergeVideoAudio")) {
        final String videoPath = call.argument("videoPath");
        final String audioPath = call.argument("audioPath");
        // outputPath is used as a directory: the output file name is built from it below.
        final String outputPath = call.argument("outputPath");
        Log.i(TAG, "videoPath:" + videoPath);
        Log.i(TAG, "audioPath:" + audioPath);
        Log.i(TAG, "outputPath:" + outputPath);

      Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {

                File file = new File(videoPath);
                // Example: videoPath "/data/clip.mp4" and outputPath "/data/out" give
                // "/data/out/Audio_clip.mp4".
                File pathfile = new File(outputPath,"Audio_" + file.getName());
                // A start time of 0 takes the audio from its beginning.
                combineTwoVideos(audioPath,0,videoPath,pathfile,result);
            }
        });
        worker.start();


    } else {
      // Any other method name gets the standard not-implemented reply.
      result.notImplemented();
    }
  }

  @Override
  public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    // Only the handler is removed; a merge already running on its worker still posts its own
    // result.
    channel.setMethodCallHandler(null);
  }



    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        Log.d(TAG, "onAttachedToActivity");
        activity = binding.getActivity();

        Log.e("xxx","storagePermissions");
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {

    }

    @Override
    public void onDetachedFromActivity() {

    }

    /**
     * Adds both tracks to the muxer before starting it, then writes all audio samples and then all
     * video samples. Nothing is returned; the outcome goes only through result, which receives
     * true after a full copy and false after any exception.
     */
    public static void combineTwoVideos(String audioFilePath, long startTimeUs, String videoFilePath, File saveFilePath,final MethodChannel.Result result) {
        MediaExtractor audioExtractor = new MediaExtractor();
        MediaExtractor videoExtractor = new MediaExtractor();
        MediaMuxer mediaMuxer = null;

        try {
            int audioBufferSize = 0, videoBufferSize = 0;

            // Creating the muxer first means an unusable output path fails before either source is
            // opened.
            mediaMuxer = new MediaMuxer(saveFilePath.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            audioExtractor.setDataSource(audioFilePath);
            int audioTrackCount = audioExtractor.getTrackCount();
            int audioTrackIndex = -1;
            int muxerAudioIndex = -1;
            // a）Select Audio Extractor
            // 遍历媒体轨道
            for (int i = 0; i < audioTrackCount; i++) {
                // 获取一个轨道的格式
                MediaFormat format = audioExtractor.getTrackFormat(i);
                // 获取 mime
                String mime = format.getString(MediaFormat.KEY_MIME);
                // 如果是音频类型
                if (mime.startsWith("audio/")) {


                    // If several audio tracks exist, only the first is added and read.
                    muxerAudioIndex = mediaMuxer.addTrack(format);

                    audioTrackIndex = i;
                    audioBufferSize = ALLOCATE_BUFFER;
                    break;
                }
            }


            videoExtractor.setDataSource(videoFilePath);
            int trackCount = videoExtractor.getTrackCount();
            // b) Select Video Extractor
            int videoTrackIndex = -1;
            // Stays 0 if no video track is found; with a start of 0 the audio loop then stops at
            // the first sample timed after 0.
            long videoTimeUs = 0;
            int muxerVideoIndex = -1;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = videoExtractor.getTrackFormat(i);
                String mineType = format.getString(MediaFormat.KEY_MIME);

                if (mineType.startsWith("video/")) {

                    muxerVideoIndex = mediaMuxer.addTrack(format);

                    videoTrackIndex = i;
                    // Duration in microseconds; it bounds how much audio is copied below.
                    videoTimeUs = format.getLong(MediaFormat.KEY_DURATION);
                    // The track's largest sample, where it gives one, may exceed the default size.
                    videoBufferSize = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
                            ? Math.max(ALLOCATE_BUFFER, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)) : ALLOCATE_BUFFER;
                }
            }

            // Must come after every addTrack call, and samples can be written only after it.
            mediaMuxer.start();// 所有轨道添加完毕之后 start
            // 创建一个新的缓冲器
            audioExtractor.selectTrack(audioTrackIndex);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            // One buffer is reused for every audio sample; readSampleData refills it from offset 0
            // each time.
            ByteBuffer byteBuffer = ByteBuffer.allocate(audioBufferSize);
            while (true) {

                int readAudioSampleSize = audioExtractor.readSampleData(byteBuffer, 0);
                // A negative size means the selected track has no samples left.
                if (readAudioSampleSize < 0) {
                    audioExtractor.unselectTrack(audioTrackIndex);
                    break;
                }
                long sampleTime = audioExtractor.getSampleTime();
                // Samples before startTimeUs are skipped, not written.
                if (sampleTime < startTimeUs) {
                    audioExtractor.advance();
                    continue;
                }
                // Example with start 0 and a 10,000,000 µs video: an audio sample at 9,980,000 µs
                // is written, and one at 10,020,000 µs ends the copy, so no audio is written past
                // the video's end.
                if (sampleTime > startTimeUs + videoTimeUs) {
                    break;
                }
                bufferInfo.size = readAudioSampleSize;
                bufferInfo.offset = 0;
                bufferInfo.flags = audioExtractor.getSampleFlags();
                // Shifts the audio so the sample at startTimeUs plays at time 0 of the output.
                bufferInfo.presentationTimeUs = sampleTime - startTimeUs;
                mediaMuxer.writeSampleData(muxerAudioIndex, byteBuffer, bufferInfo);
                // Without this step readSampleData would keep returning the same sample.
                audioExtractor.advance();
            }
            // The video is read only after the audio is finished, so the muxer receives the two
            // tracks one after the other rather than interleaved.
            videoExtractor.selectTrack(videoTrackIndex);


            MediaCodec.BufferInfo videoBufferInfo = new MediaCodec.BufferInfo();
            ByteBuffer videoByteBuffer = ByteBuffer.allocate(videoBufferSize);
            while (true) {
                int readVideoSampleSize = videoExtractor.readSampleData(videoByteBuffer, 0);
                // Video is copied whole; unlike the audio, no time limit applies.
                if (readVideoSampleSize < 0) {
                    videoExtractor.unselectTrack(videoTrackIndex);
                    break;
                }
                videoBufferInfo.size = readVideoSampleSize;
                videoBufferInfo.offset = 0;
                videoBufferInfo.flags = videoExtractor.getSampleFlags();
                // Each frame keeps the source's own timestamp, so B-frames and a variable frame
                // rate keep their presentation order and timing.
                videoBufferInfo.presentationTimeUs = videoExtractor.getSampleTime();
                mediaMuxer.writeSampleData(muxerVideoIndex, videoByteBuffer, videoBufferInfo);
                videoExtractor.advance();
            }

        } catch (IOException e) {
            Log.e(TAG, "combineTwoVideos: ",e );
            // Each failure path releases both extractors and the muxer itself because the return
            // skips the release after the try; the muxer is null when its constructor threw.
            audioExtractor.release();
            videoExtractor.release();
            if (mediaMuxer != null) {
                mediaMuxer.release();
            }

            // The reply is posted to the main looper, since Flutter expects result calls on the
            // platform's main thread.
            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                @Override
                public void run() {
                    result.success(false);
                }
            });
            // Returning here skips the deletes, so a failed merge leaves both inputs in place.
            return;
        } catch (Throwable throwable) {
            Log.e(TAG, "combineTwoVideos: ",throwable );
            audioExtractor.release();
            videoExtractor.release();
            if (mediaMuxer != null) {
                mediaMuxer.release();
            }

            Handler handler = new Handler(Looper.getMainLooper());

            handler.post(new Runnable() {
                @Override
                public void run() {
                    result.success(false);
                }
            });
            // An unchecked error (e.g. a source without the track it is read for) fails the merge
            // the same way; it is not rethrown, as nothing on the worker thread would catch it.
            return;
        }

        // 释放提取器
        audioExtractor.release();
        // Reached only when both copy loops ended without an exception.
        videoExtractor.release();
        // 释放 Muxer
        mediaMuxer.release();

        // deleteFile ignores failures, so a source that cannot be removed does not change the true
        // reply.
        deleteFile(audioFilePath);
        deleteFile(videoFilePath);
        Handler handler = new Handler(Looper.getMainLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The output path is not returned; Dart must rebuild it from outputPath plus
                // "Audio_" and the video's file name.
                result.success(true);
            }
        });

    }


    /**
     * File.delete reports failure by returning false, which is discarded here, and any exception,
     * such as one from a null path, is caught and ignored.
     */
    static void deleteFile(String path) {

        try {
            File file = new File(path);
            file.delete();

        } catch (Exception e) {
            // ignored
        }

    }
}
