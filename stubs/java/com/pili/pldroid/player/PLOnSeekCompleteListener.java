package com.pili.pldroid.player;

/** Stand-in for PLDroidPlayer's seek callback: a seekTo has landed. */
public interface PLOnSeekCompleteListener {
    void onSeekComplete();
}
