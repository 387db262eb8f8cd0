/*
 * Single callback for reporting a failure by its code string.
 */
package com.velrevex.lib_common.ui.mvp;

public interface FailView {

    void onFail(String code);
}
