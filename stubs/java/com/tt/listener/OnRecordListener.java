package com.tt.listener;

/** Stand-in for the speech engine SDK (not served by any registry); see the README. */
public interface OnRecordListener {
    void onRecording(int status, int intensity);

    void onRecordStart();

    void onRecordEnd(String resultJson);
}
