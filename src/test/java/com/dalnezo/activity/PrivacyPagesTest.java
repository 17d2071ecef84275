/*
 * Robolectric tests for how the user agreement and privacy policy are shown, both from the consent
 * dialog's two links on SplashActivity and from YmBridgeApi on the game screen. A served legal
 * text opens an in-app detail dialog; an unserved one starts PrivacyPolicyActivity with its URL;
 * with no network, a toast appears instead. PrivacyPolicyActivity is also checked on its own: it
 * loads the URL it is given, finishes on an empty one, switches WebView debugging off, refuses
 * location and stays open when a sub-resource fails.
 */
package com.dalnezo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalnezo.activity.splash.SplashActivity;
import com.dalnezo.backend.LocalBackend;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.dialog.YmDialogAlert;
import com.dalnezo.sdk.activity.PrivacyPolicyActivity;
import com.dalnezo.sdk.api.GameScreen;
import com.dalnezo.sdk.api.YmBridgeApi;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.dalnezo.sdk.core.PrivacyManager;
import com.dalnezo.unitybridge.UnityPlayerActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The legal texts and pages, from the consent dialog's links and from the bridge. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPagesTest {

    @Test
    public void consentLinksShowTheServedTextElseThePageAndOfflineAToast() throws Exception {
        LocalBackend.start();
        // legalTexts is a static cache, read here by reflection with a null instance; clearing it
        // makes the texts load again from LocalBackend instead of coming from an earlier test.
        Field cache = PrivacyManager.class.getDeclaredField("legalTexts");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Only the agreement is served this time.
        LocalBackend.answerNext("/adview-api/legal/getPrivacyPolicy", 404, "{\"code\":404}");
        // With no stored consent the splash shows the consent dialog, whose message holds the two
        // links in order: agreement first, then privacy policy.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView message = GameScreen.shown(YmDialogAlert.class).findViewById(R.id.message);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // The agreement loads in the background, so its text is awaited before the first link is
        // clicked.
        GameScreen.await(() -> !PrivacyManager.getInstance().getLegalText("getUserAgreement").isEmpty());

        // This text was served, so the link opens a detail dialog instead of a page, and its
        // confirm button closes that dialog.
        links[0].onClick(message);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("用户协议", GameScreen.text(detail, R.id.dialog_detail_title));
        assertTrue(GameScreen.text(detail, R.id.dialog_detail_content).contains("欢迎使用本游戏。"));
        detail.findViewById(R.id.dialog_btn_detail_confirm).performClick();
        assertFalse(detail.isShowing());

        // The privacy policy got a 404, so its link falls back to starting PrivacyPolicyActivity
        // with the URL from SDKUtils.getPrivacyUrl.
        links[1].onClick(message);
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(SDKUtils.getPrivacyUrl("XXF"), page.getStringExtra("url"));

        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the same agreement link, although its text is already cached,
        // only shows a toast and starts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        links[0].onClick(message);
        assertEquals("请连接网络后打开！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void bridgeOpensThePagesWithTheStoredUrlsAndAPageLoadsItsUrl() {
        UnityPlayerActivity game = GameScreen.open();
        // Each show call starts one activity, so each getNextStartedActivity call takes the intent
        // of the call just made.
        YmBridgeApi.getInstance().showAgreement();
        Intent agreement = shadowOf(game).getNextStartedActivity();
        YmBridgeApi.getInstance().showPrivacy();
        Intent privacy = shadowOf(game).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(SDKUtils.getAgreementUrl("XXF"), agreement.getStringExtra("url"));
        assertEquals(SDKUtils.getPrivacyUrl("XXF"), privacy.getStringExtra("url"));
        // A page given a stored URL stays open after setup.
        assertFalse(Robolectric.buildActivity(PrivacyPolicyActivity.class, agreement).setup().get().isFinishing());

        String url = System.getProperty("ym.backend") + "/legal/agreement.html";
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class).putExtra("url", url)).setup().get();
        WebView web = GameScreen.find(page.getWindow().getDecorView(), WebView.class);
        // The WebView loads exactly the URL passed in the url extra.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        PrivacyPolicyActivity empty = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class).putExtra("url", "")).setup().get();
        // An empty url extra makes the page finish during setup.
        assertTrue(empty.isFinishing());
    }

    /**
     * DebugSwitch replaces WebView's static debugging setter for this test only and records the
     * last value passed.
     */
    @Test
    @Config(shadows = PrivacyPagesTest.DebugSwitch.class)
    public void aReleasePageIsNotDebuggableGetsNoLocationAndAFailedPartKeepsItOpen() {
        String url = System.getProperty("ym.backend") + "/legal/agreement.html";
        PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class).putExtra("url", url)).setup().get();
        WebView web = GameScreen.find(page.getWindow().getDecorView(), WebView.class);
        // Boolean.FALSE rather than null shows the page called the setter with false, not merely
        // that it never called it.
        assertEquals(Boolean.FALSE, DebugSwitch.enabled);

        // Starts true, so the assertion passes only if the prompt callback ran and answered false.
        boolean[] allowed = {true};
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(url, (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);

        // A failed image request is not the main frame, so the page neither finishes nor starts
        // another screen.
        shadowOf(web).getWebViewClient().onReceivedError(web, partOfPage(url.replace("agreement.html", "logo.png")), null);
        assertFalse(page.isFinishing());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    /** A request for a part of the page (an image), not the page itself. */
    private static WebResourceRequest partOfPage(String url) {
        // isForMainFrame returns false, which marks the request as a sub-resource rather than the
        // page.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    /** Records what WebView's app-wide remote debugging switch was last set to. */
    @Implements(WebView.class)
    public static class DebugSwitch extends ShadowWebView {
        /**
         * Static and null until the setter is first called; shared by every instance.
         */
        static Boolean enabled;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean on) {
            enabled = on;
        }
    }
}
