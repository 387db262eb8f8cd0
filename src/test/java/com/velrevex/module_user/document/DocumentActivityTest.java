/*
 * Checks the two document links on the register screen. The agreement opens DocumentActivity with
 * documentType 1, which shows its sections as 11 list rows. The privacy link opens a web screen
 * that loads a bundled HTML asset. A separate check shows that UserProtocolWebActivity loads a URL
 * chosen by its documentType extra.
 */
package com.velrevex.module_user.document;

import android.content.Intent;
import android.widget.TextView;

import com.velrevex.module_user.R;
import com.velrevex.module_user.UserPrivacyPolicyWebActivity;
import com.velrevex.module_user.UserProtocolWebActivity;
import com.velrevex.module_user.register.view.RegisterActivity;

import org.junit.Test;

import java.util.List;

import server.AppHost;
import server.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.AppHost.click;

public class DocumentActivityTest extends AppTest {
    @Test
    public void registerScreenOpensTheAgreementAndThePrivacyPolicy() {
        RegisterActivity register = AppHost.open(RegisterActivity.class);

        click(register.findViewById(R.id.tv_agreement));
        DocumentActivity document = AppHost.started(DocumentActivity.class);
        // The agreement link passes documentType 1 to the document screen.
        assertEquals(1, document.documentType);
        List<String> texts = AppHost.texts(document);
        assertTrue(texts.contains("用户协议"));
        assertTrue(texts.contains("学乐佳用户协议"));
        assertTrue(texts.contains("一、服务内容"));
        assertEquals(11, document.rvDocument.getAdapter().getItemCount());

        click(register.findViewById(R.id.tv_private));
        UserPrivacyPolicyWebActivity policy = AppHost.started(UserPrivacyPolicyWebActivity.class);
        assertEquals("示例应用隐私政策", ((TextView) policy.findViewById(R.id.tv_title)).getText().toString());
        // The privacy policy comes from the app's assets, not from the network.
        assertEquals("file:///android_asset/UserPrivacyPolicy.html", shadowOf(policy.webView).getLastLoadedUrl());

        // The protocol page loads the document that its type names.
        Intent privacy = new Intent(AppHost.application(), UserProtocolWebActivity.class).putExtra("documentType", 2);
        UserProtocolWebActivity protocol = AppHost.open(UserProtocolWebActivity.class, privacy);
        // documentType 2 makes the protocol page load the privacy URL.
        assertEquals("http://www.campus-app.example/privacy.html", shadowOf(protocol.webView).getLastLoadedUrl());
    }
}
