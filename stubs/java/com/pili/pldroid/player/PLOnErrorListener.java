package com.pili.pldroid.player;

/** Stand-in for PLDroidPlayer's error callback (-2: an address it can't take, -4: a seek it can't do). */
public interface PLOnErrorListener {
    boolean onError(int errorCode, Object extraData);
}
