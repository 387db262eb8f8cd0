package com.velrevex.module_user.document;

import android.widget.TextView;

import com.velrevex.module_user.AccountTest;
import com.velrevex.module_user.R;
import com.velrevex.module_user.UserPrivacyPolicyWebActivity;
import com.velrevex.module_user.register.view.RegisterActivity;

import org.junit.Test;

import java.util.List;

import server.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DocumentActivityTest extends AccountTest {
    @Test
    public void registerScreenOpensTheAgreementAndThePrivacyPolicy() {
        RegisterActivity register = openFromSplash(RegisterActivity.class);

        click(register.findViewById(R.id.tv_agreement));
        DocumentActivity document = started(DocumentActivity.class);
        assertEquals(1, document.documentType);
        List<String> texts = AppHost.texts(document.getWindow().getDecorView());
        assertTrue(texts.contains("用户协议"));
        assertTrue(texts.contains("学乐佳用户协议"));
        assertTrue(texts.contains("一、服务内容"));
        assertEquals(11, document.rvDocument.getAdapter().getItemCount());

        click(register.findViewById(R.id.tv_private));
        UserPrivacyPolicyWebActivity policy = started(UserPrivacyPolicyWebActivity.class);
        assertEquals("示例应用隐私政策", ((TextView) policy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:///android_asset/UserPrivacyPolicy.html", shadowOf(policy.webView).getLastLoadedUrl());
    }
}
