/*
 * Boots the app through Tinker, which loads ApplicationLike by the fully qualified name given
 * here, so this string must follow any rename.
 */
package com.velrevex.lib_common.application;

import com.tencent.tinker.loader.app.TinkerApplication;

public class App extends TinkerApplication {

    public App() {
        super(7, "com.velrevex.lib_common.application.ApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
