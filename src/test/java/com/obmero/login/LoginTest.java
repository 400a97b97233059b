/*
 * Drives the login, account, settings and logout screens through AppHost, which starts activities,
 * taps views by text or id, types into fields and reports the top activity and the visible texts.
 * The shared ShopServer store answers the app and is also read and changed directly by the tests.
 * Login state lives in two places, and the tests read and set them together: the "token"
 * preference and the static BaseApplication.login flag. Helpers cover the repeated steps: opening
 * the 我的 tab after agreeing to the privacy dialog, forcing a logged-in session, and requesting and
 * then entering an SMS code.
 */
package com.obmero.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.obmero.activity.LoginActivity;
import com.obmero.activity.LoginCodeActivity;
import com.obmero.activity.MainActivity;
import com.obmero.activity.MainPortraitActivity;
import com.obmero.activity.SettingActivity;
import com.obmero.activity.TopicActivity;
import com.obmero.base.BaseApplication;
import com.obmero.stub.runner.AppHost;
import com.obmero.stub.server.ServerTestRunner;
import com.obmero.stub.server.ShopServer;
import com.obmero.stub.server.Store;
import com.obmero.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by SMS code or WeChat, the account page, settings and logout, against the shop server stand-in. */
@RunWith(ServerTestRunner.class)
public class LoginTest {
    private final AppHost host = new AppHost();
    /**
     * A single store from ShopServer.shared(). The tests inspect its tokens and codes and set
     * fields such as lastSmsCode and updateUrl on it.
     */
    private final Store store = ShopServer.shared().store;

    private String token() {
        // Returns an empty string when no token is saved, and the logged-out assertions compare
        // against exactly that.
        return (String) SharedPreferencesUtil.getData(host.app(), "token", "");
    }

    /** MainActivity (privacy dialog agreed) on the 我的 tab. */
    private void openMine() {
        host.start(new Intent(host.app(), MainActivity.class));
        host.tap("同意");
        host.tap("我的");
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private void loggedIn() {
        // Sets both login markers without going through the UI: the token issued by store.login
        // for the fixed phone, and the static flag.
        SharedPreferencesUtil.saveData(host.app(), "token", store.login("13800138000"));
        BaseApplication.login = true;
    }

    private void askCode(String phone) {
        host.type("login_phonenumber_et", phone);
        host.tap("login_getcode_btn");
    }

    private void enterCode(String code) {
        host.type("logincode_code_et", code);
        host.tap("logincode_login_btn");
    }

    @Test
    public void smsLoginStoresTokenAndClosesLoginScreens() {
        openMine();
        host.tap("head_name");
        // References to the screens are kept so that after login the test can check they were
        // destroyed, not merely covered.
        Activity portrait = host.top(MainPortraitActivity.class);
        host.tap("手机号登录");
        Activity login = host.top(LoginActivity.class);
        askCode("13800138000");
        host.top(LoginCodeActivity.class);
        assertTrue(host.texts().contains("验证码已发送至 13800138000"));
        // The countdown may read 60 or 59 seconds depending on whether a tick has already run, so
        // both are accepted.
        assertTrue(text("logincode_again").matches("重新发送（(59|60)秒）"));
        // lastSmsCode holds the code the store just issued, so this login succeeds.
        enterCode(store.lastSmsCode);
        host.top(MainActivity.class);
        assertTrue(portrait.isDestroyed() && login.isDestroyed());
        assertTrue(BaseApplication.login);
        assertEquals("13800138000", store.tokens.get(token()).phone);
        assertEquals("小乐", text("head_name"));
    }

    @Test
    public void resendUnlocksAfterCountdown() {
        host.open("com.obmero.activity.LoginActivity");
        askCode("13800138000");
        // Advancing the paused main looper by 60 seconds runs the whole countdown. Afterwards the
        // resend view shows its plain label and is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新发送", text("logincode_again"));
        assertTrue(host.find("logincode_again").isClickable());
        // Cleared so the next assertion proves the resend asked for a fresh code.
        store.lastSmsCode = null;
        host.tap("logincode_again");
        assertNotNull(store.lastSmsCode);
        assertFalse(host.find("logincode_again").isClickable());
        assertTrue(text("logincode_again").matches("重新发送（(59|60)秒）"));
    }

    @Test
    public void wrongCodeShowsServerMessage() throws Exception {
        host.open("com.obmero.activity.LoginActivity");
        askCode("13800138000");
        // Picks a code that is sure to differ from the issued one: 222222 if the issued code is
        // 111111, otherwise 111111.
        enterCode(store.lastSmsCode.equals("111111") ? "222222" : "111111");
        host.top(LoginCodeActivity.class);
        assertTrue(host.texts().contains("验证码错误"));
        assertEquals("", token());
        assertFalse(BaseApplication.login);
    }

    @Test
    public void phoneNumberRules() throws Exception {
        host.open("com.obmero.activity.LoginActivity");
        // With ten digits the get-code button stays disabled.
        host.type("login_phonenumber_et", "1380013800");
        assertFalse(host.find("login_getcode_btn").isEnabled());
        // Eleven digits starting with 2 enable the button, but the request is refused: the screen
        // stays, a message shows and no code is stored.
        askCode("23800138000");
        host.top(LoginActivity.class);
        assertTrue(host.texts().contains("手机号有误，请重新输入"));
        assertNull(store.lastSmsCode);
    }

    /** WeChat's user is new: the phone bound to it first, then a WeChat login logs straight in. */
    @Test
    public void wechatLoginBindsAPhoneFirstAndLogsStraightInLater() {
        host.open("com.obmero.activity.MainPortraitActivity");
        host.tap("微信登录");
        host.top(LoginActivity.class);
        assertTrue(host.texts().contains("绑定手机号"));
        assertFalse(BaseApplication.login);
        askCode("13900139000");
        assertTrue(host.texts().contains("绑定"));
        enterCode(store.lastSmsCode);
        // top() is null, meaning every activity opened in this test has finished after binding.
        assertNull(host.top());
        assertTrue(BaseApplication.login);
        assertEquals("13900139000", store.tokens.get(token()).phone);
        // Only the app side is logged out by hand, while the store keeps the binding. The second
        // WeChat login therefore logs straight in without a code.
        SharedPreferencesUtil.saveData(host.app(), "token", "");
        BaseApplication.login = false;
        host.open("com.obmero.activity.MainPortraitActivity");
        host.tap("微信登录");
        assertNull(host.top());
        assertTrue(BaseApplication.login);
        assertEquals("13900139000", store.tokens.get(token()).phone);
    }

    @Test
    public void accountPageShowsTheAccount() {
        loggedIn();
        openMine();
        assertEquals("小乐", text("head_name"));
        // The expected values are those the store holds for this phone's account.
        assertEquals("50.00", text("head_balance_tv"));
        assertEquals("3", text("head_coupon_tv"));
        assertEquals("1200", text("head_score_tv"));
        assertEquals("1", text("unpay_count"));
        // When logged in, tapping the name leaves MainActivity on top instead of opening the login
        // screens.
        host.tap("head_name");
        host.top(MainActivity.class);
    }

    @Test
    public void bannerRoutesAsServerSays() {
        openMine();
        // The banner's target screen and its extras (topic id 40 and its name) come from the
        // server's reply.
        host.tap("head_advance_iv2");
        Bundle extras = host.top(TopicActivity.class).getIntent().getExtras();
        assertEquals(40, extras.getInt("topicId"));
        assertEquals("年货礼盒", extras.getString("topicName"));
    }

    @Test
    public void logoutClearsToken() {
        loggedIn();
        // Captured before logout so the test can check that the store revoked this same token.
        String token = token();
        openMine();
        host.tap("设置");
        host.tap("退出登录");
        host.top(MainActivity.class);
        assertEquals("", token());
        assertFalse(BaseApplication.login);
        assertFalse(store.tokens.containsKey(token));
        assertTrue(host.texts().contains("点击登录"));
    }

    @Test
    public void checkUpdate() throws Exception {
        host.open("com.obmero.activity.SettingActivity");
        // With no updateUrl in the store, the check only shows a toast. Once a URL is set, the
        // dialog's button hands it to an outside app, and host.external records that intent.
        host.tap("检查更新");
        assertTrue(ShadowToast.showedToast("已是最新版本"));
        store.updateUrl = "https://download.example/app.apk";
        host.tap("检查更新");
        host.tap("立即更新");
        assertEquals(store.updateUrl, host.external.get(0).getDataString());
        // The settings screen stays on top after the download is handed off.
        host.top(SettingActivity.class);
    }
}
