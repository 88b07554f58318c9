// Working replacement of the chat SDK's voice recorder: records the microphone through Android's
// MediaRecorder into an AMR file of the chat folder.
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class VoiceRecorder {
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    /** Starts recording into dirPath, or the chat's voice folder when it is null. */
    public String startRecording(String dirPath, String toUser, Context context) throws IOException {
        if (recorder != null)
            discardRecording();
        File dir = dirPath != null ? new File(dirPath) : new File(context.getFilesDir(), "chat/voice");
        dir.mkdirs();
        startTime = System.currentTimeMillis();
        file = new File(dir, getVoiceFileName(toUser));
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getPath());
        recorder.prepare();
        recorder.start();
        return file.getPath();
    }

    /** Stops and keeps the recording; returns its length in whole seconds. */
    public int stopRecoding() {
        if (recorder == null)
            return 0;
        recorder.stop();
        recorder.release();
        recorder = null;
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    /** Stops, if need be, and deletes the recording. */
    public void discardRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any sound was taken: nothing to keep anyway
            }
            recorder.release();
            recorder = null;
        }
        if (file != null)
            file.delete();
    }

    public String getVoiceFilePath() {
        return file.getPath();
    }

    public String getVoiceFileName(String toUser) {
        return toUser + startTime + ".amr";
    }
}
