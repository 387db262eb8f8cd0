package com.pili.pldroid.player;

/** Stand-in for PLDroidPlayer's prepared callback: the address is open and its duration known. */
public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
