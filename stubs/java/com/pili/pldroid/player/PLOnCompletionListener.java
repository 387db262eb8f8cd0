package com.pili.pldroid.player;

/** Stand-in for PLDroidPlayer's completion callback: the position reached the duration. */
public interface PLOnCompletionListener {
    void onCompletion();
}
