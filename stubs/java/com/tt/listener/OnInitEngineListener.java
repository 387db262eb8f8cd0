package com.tt.listener;

/** Stand-in for the speech engine SDK (not served by any registry); see the README. */
public interface OnInitEngineListener {
    void onInitEngineFailed();

    void onInitEngineSuccess();

    void onStartInitEngine();
}
