package com.velrevex.module_mine.eye_setting.presenter;

import com.velrevex.lib_common.ui.mvp.BasePresenter;

/**
 *  护眼设置
 */
public class EyeSettingPresenter extends BasePresenter {


}
