package player;

/**
 * BUFFERING and BUFFERED mark the start and end of one buffering period.
 */
public enum PlayerState {
    CONNECT_SUCCESS,//连接成功
    PLAYING,//正在播放
    PAUSE,//暂停
    STOP,//停止
    COMPLETION,//播放完成
    BUFFERING,//缓冲开始
    BUFFERED,//缓冲结束
    SEEK_TO_COMPLETION,//seek完成

}
