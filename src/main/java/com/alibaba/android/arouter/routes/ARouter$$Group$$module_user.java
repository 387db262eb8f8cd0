/*
 * Registers three activity routes of group module_user (login, document and privacy_policy) in
 * ARouter's atlas. Each is keyed by the path its RouteMeta also holds, with no parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.velrevex.module_user.UserPrivacyPolicyWebActivity;
import com.velrevex.module_user.document.DocumentActivity;
import com.velrevex.module_user.login.view.LoginActivity;

import java.util.Map;

/**
 * Route table of the group module_user, as arouter-compiler writes it.
 */
public class ARouter$$Group$$module_user implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/module_user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/module_user/login", "module_user", null, -1, -2147483648));
        atlas.put("/module_user/document", RouteMeta.build(RouteType.ACTIVITY, DocumentActivity.class, "/module_user/document", "module_user", null, -1, -2147483648));
        // All three entries share priority -1 and the same extra value; only the path and the
        // target class differ between them.
        atlas.put("/module_user/privacy_policy", RouteMeta.build(RouteType.ACTIVITY, UserPrivacyPolicyWebActivity.class, "/module_user/privacy_policy", "module_user", null, -1, -2147483648));
    }
}
