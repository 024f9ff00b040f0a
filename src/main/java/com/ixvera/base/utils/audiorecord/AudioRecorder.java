package com.ixvera.base.utils.audiorecord;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Records the microphone (16 kHz, mono, 16 bit) with {@link AudioRecord}. Each start or resume
 * writes a raw piece under the "pcm" folder; stopping joins the pieces into one WAV file in the
 * recordings folder ({@link FileUtils#getMp3Files}). Calls in the wrong state throw
 * IllegalStateException with a message for the user.
 */
public class AudioRecorder {
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    public enum Status {
        STATUS_NO_READY, STATUS_READY, STATUS_START, STATUS_PAUSE, STATUS_STOP
    }

    private static AudioRecorder instance;

    private volatile Status status = Status.STATUS_NO_READY;
    private AudioRecord audioRecord;
    private int bufferSize;
    private String fileName;
    private final List<File> pieces = new ArrayList<>();
    private Thread recordThread;

    private AudioRecorder() {
    }

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public Status getStatus() {
        return status;
    }

    /** Prepares a recording that will be saved as {@code fileName}.wav. */
    public void createDefaultAudio(String fileName) {
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        this.fileName = fileName;
        status = Status.STATUS_READY;
    }

    /** Starts, or after a pause resumes, recording; the listener (may be null) gets the bytes. */
    public void startRecord(final RecordStreamListener listener) {
        if (status == Status.STATUS_NO_READY || audioRecord == null) {
            throw new IllegalStateException("录音尚未初始化,请检查是否禁止了录音权限~");
        }
        if (status == Status.STATUS_START) {
            throw new IllegalStateException("正在录音");
        }
        audioRecord.startRecording();
        final File piece = new File(FileUtils.getFilePath(FileUtils.PCM), fileName + "_" + pieces.size() + ".pcm");
        pieces.add(piece);
        status = Status.STATUS_START;
        recordThread = new Thread(() -> writeData(piece, listener));
        recordThread.start();
    }

    public void pauseRecord() {
        if (status != Status.STATUS_START) {
            throw new IllegalStateException("没有在录音");
        }
        status = Status.STATUS_PAUSE;
        endPiece();
    }

    /**
     * Ends the recording. With {@code merge} the pieces become the recording file, and the
     * listener (may be null) hears whether that worked; then the recorder is released.
     */
    public void stopRecord(MergePCMFilesToWAVFile listener, boolean merge) {
        if (status == Status.STATUS_NO_READY || status == Status.STATUS_READY) {
            throw new IllegalStateException("录音尚未开始");
        }
        status = Status.STATUS_STOP;
        endPiece();
        release(listener, merge);
    }

    /** Drops the recording: its pieces are deleted and nothing is saved. */
    public void canel() {
        status = Status.STATUS_STOP;
        endPiece();
        release(null, false);
    }

    /** Frees the microphone; pieces not yet joined are joined first when {@code merge}. */
    public void release(MergePCMFilesToWAVFile listener, boolean merge) {
        if (status == Status.STATUS_START) {
            status = Status.STATUS_STOP;
            endPiece();
        }
        if (merge && !pieces.isEmpty()) {
            File wav = new File(FileUtils.getFilePath(FileUtils.MP3), fileName + ".wav");
            boolean ok = mergePcmToWav(pieces, wav);
            if (listener != null) {
                if (ok) {
                    listener.success();
                } else {
                    listener.error();
                }
            }
        }
        for (File piece : pieces) {
            piece.delete();
        }
        pieces.clear();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = Status.STATUS_NO_READY;
    }

    private void endPiece() {
        if (recordThread != null) {
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
    }

    private void writeData(File piece, RecordStreamListener listener) {
        byte[] buffer = new byte[bufferSize];
        try (OutputStream out = new FileOutputStream(piece)) {
            while (status == Status.STATUS_START) {
                int read = audioRecord.read(buffer, 0, bufferSize);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    if (listener != null) {
                        listener.recordOfByte(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static boolean mergePcmToWav(List<File> pcmFiles, File wav) {
        long dataLength = 0;
        for (File f : pcmFiles) {
            dataLength += f.length();
        }
        try (OutputStream out = new FileOutputStream(wav)) {
            out.write(wavHeader(dataLength));
            byte[] buffer = new byte[8192];
            for (File f : pcmFiles) {
                try (InputStream in = new FileInputStream(f)) {
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            wav.delete();
            return false;
        }
    }

    private static byte[] wavHeader(long dataLength) {
        int channels = 1;
        int bits = 16;
        long byteRate = (long) SAMPLE_RATE * channels * bits / 8;
        long riffLength = dataLength + 36;
        return new byte[]{
                'R', 'I', 'F', 'F', b(riffLength, 0), b(riffLength, 8), b(riffLength, 16), b(riffLength, 24),
                'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0, 1, 0, (byte) channels, 0,
                b(SAMPLE_RATE, 0), b(SAMPLE_RATE, 8), b(SAMPLE_RATE, 16), b(SAMPLE_RATE, 24),
                b(byteRate, 0), b(byteRate, 8), b(byteRate, 16), b(byteRate, 24),
                (byte) (channels * bits / 8), 0, (byte) bits, 0,
                'd', 'a', 't', 'a', b(dataLength, 0), b(dataLength, 8), b(dataLength, 16), b(dataLength, 24)};
    }

    private static byte b(long value, int shift) {
        return (byte) (value >> shift & 0xff);
    }

    /** Gets the recorded bytes as they come. */
    public interface RecordStreamListener {
        void recordOfByte(byte[] data, int begin, int end);
    }

    /** Whether joining the pieces into the recording file worked. */
    public interface MergePCMFilesToWAVFile {
        void success();

        void error();
    }
}
