package app.state;

/**
 * 状态切换的类
 */
public class Switcher {
    /**
     * 是否切换
     */
    public boolean enabled;

    /**
     * 是否切换
     *
     * @return true or false
     */
    public boolean isEnabled() {
        // False unless set through the constructor or the public field.
        return enabled;
    }

    /**
     * 默认的构造函数
     */
    public Switcher() {
    }

    /**
     * 构造函数
     *
     * @param enabled 是否切换
     */
    public Switcher(boolean enabled) {
        this.enabled = enabled;
    }
}
