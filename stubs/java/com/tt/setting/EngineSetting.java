package com.tt.setting;

import android.content.Context;

import com.tt.listener.OnInitEngineListener;

/** Stand-in for the speech engine SDK (not served by any registry): the engine's settings. */
public class EngineSetting {
    private static EngineSetting instance;
    private OnInitEngineListener listener;
    private boolean vadEnabled;
    private int vadSeek;

    public static synchronized EngineSetting getInstance(Context context) {
        if (instance == null) {
            instance = new EngineSetting();
        }
        return instance;
    }

    public void setOnInitEngineListener(OnInitEngineListener listener) {
        this.listener = listener;
    }

    public OnInitEngineListener getOnInitEngineListener() {
        return listener;
    }

    /**
     * Empty in this stub, so both provision flags are dropped, unlike the SDK's settings, which
     * keep them.
     */
    public void setNeedUpdateOnlineProvision(boolean update) {
    }

    public void setUseOnlineProvision(boolean use) {
    }

    public void setVADEnabled(boolean enabled) {
        vadEnabled = enabled;
    }

    public boolean isVADEnabled() {
        return vadEnabled;
    }

    public int getVadSeek() {
        return vadSeek;
    }

    public void setVadSeek(int vadSeek) {
        this.vadSeek = vadSeek;
    }
}
