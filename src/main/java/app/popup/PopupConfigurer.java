package app.popup;

/**
 * 一些popupwindow的配置（除contentview）
 */
public interface PopupConfigurer {
    /**
     * 一些popupwindow的配置（除contentview）
     *
     * @param builder popupwindow配置的构建类
     * @return PopupConfig 一些popupwindow的配置（除contentview）
     */
    PopupConfig configure(PopupConfig builder);
}
