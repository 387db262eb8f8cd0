package com.pili.pldroid.player;

/** Stand-in for PLDroidPlayer's info callback (see widget.PLVideoTextureView for the codes it sends). */
public interface PLOnInfoListener {
    void onInfo(int what, int extra, Object extraData);
}
