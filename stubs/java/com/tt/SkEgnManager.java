package com.tt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tt.listener.OnRecordListener;
import com.tt.setting.EngineSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the speech engine SDK, which no registry serves. A device and a scoring service are
 * not rebuilt: "recording" writes a silent 16 kHz WAV file of the recorded length under
 * getExternalFilesDir/record/, reports a level while it runs, and the evaluation scores each word
 * of the reference text by how much time the recording gave it (about 400 ms a word scores 100).
 * Results come as the SDK's JSON on the main thread.
 */
public class SkEgnManager {
    private static final int SAMPLE_RATE = 16000;
    private static final long MS_PER_WORD = 400;
    private static SkEgnManager instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private boolean initialized;
    private OnRecordListener listener;
    private String coreType;
    private String refText;
    private long startedAt;
    private int vadSeek;
    private boolean vad;

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) {
            instance = new SkEgnManager();
        }
        if (context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public void recycle() {
        stopRecording(false);
        initialized = false;
    }

    /**
     * appKey, secretKey and userId are ignored in this stub, and the cloud and native engines
     * share one init, unlike the SDK, where one engine scores on a server and the other on the
     * device.
     */
    public void initCloudEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        init(setting);
    }

    public void initNativeEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        init(setting);
    }

    private void init(EngineSetting setting) {
        vad = setting.isVADEnabled();
        vadSeek = setting.getVadSeek();
        if (setting.getOnInitEngineListener() == null) {
            initialized = true;
            return;
        }
        setting.getOnInitEngineListener().onStartInitEngine();
        initialized = context != null;
        if (initialized) {
            setting.getOnInitEngineListener().onInitEngineSuccess();
        } else {
            setting.getOnInitEngineListener().onInitEngineFailed();
        }
    }

    /**
     * qType is ignored in this stub, and the result depends only on the elapsed time and the word
     * count of refText, never on sound, unlike the SDK, which scores the spoken audio; for example
     * 3 words over 900 ms give overall 900*100/1200 = 75.
     */
    public synchronized void startRecord(String coreType, String refText, int qType, OnRecordListener listener) {
        if (!initialized) {
            listener.onRecordEnd(error("20016", "engine not initialized"));
            return;
        }
        stopRecording(false);
        this.listener = listener;
        this.coreType = coreType;
        this.refText = refText == null ? "" : refText.trim();
        this.startedAt = SystemClock.elapsedRealtime();
        listener.onRecordStart();
        main.postDelayed(level, 100);
    }

    public void stopRecord() {
        stopRecording(true);
    }

    private final Runnable level = new Runnable() {
        @Override
        public void run() {
            OnRecordListener current = listener;
            if (current == null) {
                return;
            }
            long elapsed = SystemClock.elapsedRealtime() - startedAt;
            // With VAD on, recording stops by itself once the text has had its time plus vadSeek.
            boolean done = vad && elapsed >= words().length * MS_PER_WORD + vadSeek;
            current.onRecording(done ? 2 : 1, (int) (elapsed / 100 % 10) * 10);
            if (!done) {
                main.postDelayed(this, 100);
            }
        }
    };

    private synchronized void stopRecording(boolean report) {
        final OnRecordListener current = listener;
        if (current == null) {
            return;
        }
        listener = null;
        main.removeCallbacks(level);
        long duration = Math.max(0, SystemClock.elapsedRealtime() - startedAt);
        final String result = writeRecording(duration) ? evaluate(duration) : error("20009", "record file not written");
        if (report) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    current.onRecordEnd(result);
                }
            });
        }
    }

    private String[] words() {
        return refText.isEmpty() ? new String[0] : refText.split("\\s+");
    }

    private String evaluate(long durationMs) {
        String[] words = words();
        if (words.length == 0) {
            return error("20015", "empty reference text");
        }
        int overall = (int) Math.min(100, durationMs * 100 / (words.length * MS_PER_WORD));
        JsonObject result = new JsonObject();
        result.addProperty("overall", overall);
        result.addProperty("pronunciation", overall);
        JsonArray list = new JsonArray();
        if ("word.eval".equals(coreType)) {
            JsonObject word = new JsonObject();
            word.addProperty("word", refText);
            JsonArray phonemes = new JsonArray();
            for (char c : refText.toCharArray()) {
                JsonObject phoneme = new JsonObject();
                phoneme.addProperty("phoneme", String.valueOf(c));
                phoneme.addProperty("pronunciation", overall);
                phonemes.add(phoneme);
            }
            word.add("phonemes", phonemes);
            list.add(word);
        } else {
            long each = durationMs / words.length;
            for (String text : words) {
                JsonObject word = new JsonObject();
                word.addProperty("word", text);
                JsonObject scores = new JsonObject();
                scores.addProperty("overall", (int) Math.min(100, each * 100 / MS_PER_WORD));
                word.add("scores", scores);
                list.add(word);
            }
            result.addProperty("rhythm", overall);
            result.addProperty("fluency", overall);
            result.addProperty("integrity", overall);
            result.addProperty("duration", durationMs / 1000f);
            result.addProperty("rear_tone", refText.endsWith("?") ? "rise" : "fall");
        }
        result.add("words", list);
        JsonObject root = new JsonObject();
        root.add("result", result);
        return root.toString();
    }

    private static String error(String id, String text) {
        JsonObject root = new JsonObject();
        root.addProperty("errId", id);
        root.addProperty("error", id + " " + text);
        return root.toString();
    }

    private boolean writeRecording(long durationMs) {
        if (context == null || context.getExternalFilesDir(null) == null) {
            return false;
        }
        File dir = new File(context.getExternalFilesDir(null), "record");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        // Only zero samples are written, 32000 bytes a second of 16-bit mono, where the SDK saves
        // what the microphone took; 1500 ms gives 48000 data bytes.
        int dataBytes = (int) (SAMPLE_RATE * 2 * durationMs / 1000);
        byte[] header = new byte[44];
        put(header, 0, "RIFF");
        putInt(header, 4, 36 + dataBytes);
        put(header, 8, "WAVEfmt ");
        putInt(header, 16, 16);
        header[20] = 1;
        header[22] = 1;
        putInt(header, 24, SAMPLE_RATE);
        putInt(header, 28, SAMPLE_RATE * 2);
        header[32] = 2;
        header[34] = 16;
        put(header, 36, "data");
        putInt(header, 40, dataBytes);
        try (FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".wav"))) {
            out.write(header);
            out.write(new byte[dataBytes]);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void put(byte[] bytes, int at, String text) {
        for (int i = 0; i < text.length(); i++) {
            bytes[at + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] bytes, int at, int value) {
        for (int i = 0; i < 4; i++) {
            bytes[at + i] = (byte) (value >> (8 * i));
        }
    }
}
