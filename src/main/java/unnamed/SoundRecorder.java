/*
 * Records microphone audio to a file as 3GPP with the AMR narrowband encoder. start sets up and
 * starts a new MediaRecorder, stop ends the recording, and close releases it.
 */
package unnamed;

import android.media.MediaRecorder;

/**
 * Records from the microphone into a file with Android's MediaRecorder.
 */
public class SoundRecorder {
    private final String file;
    private MediaRecorder recorder;

    public SoundRecorder(String file) {
        this.file = file;
    }

    /** Starts recording; a recorder that can't start throws IllegalStateException. */
    public void start() {
        // The setters run in the order MediaRecorder needs: source, then format, then encoder and
        // file, all before prepare.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(TextUtil.normalizePath(file));
        try {
            recorder.prepare();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        recorder.start();
    }

    public void stop() {
        if (recorder != null) {
            // The recorder is kept after stop; close releases it and clears the field.
            recorder.stop();
        }
    }

    public void close() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
