/*
 * Tests that the WeChat entry activity passes a login response from a launch intent to the
 * engine's handler and then closes, and that an intent with a changed checksum passes nothing on.
 * Each test builds its intent with the WeChat SDK's own sender, through a context that records the
 * intent instead of starting it, and then creates the activity under Robolectric. The handler set
 * in setUp collects responses into a list that each test checks after create() returns.
 */
package com.velvobex.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private final List<BaseResp> received = new ArrayList<>();

    @Before
    public void setUp() {
        // The static handler is replaced before each test so that it adds to this instance's list
        // and not to one from an earlier test.
        AbsWXCallbackActivity.handler = new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                received.add(resp);
            }
        };
    }

    /** The intent that WeChat starts the app with, built by the WeChat SDK's own sender. */
    private static Intent fromWeChat(BaseResp resp) {
        final List<Intent> started = new ArrayList<>();
        ContextWrapper weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                started.add(intent);
            }
        };
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.velvobex.app";
        args.content = "weixin://sendresp?appid=wx0";
        args.bundle = bundle;
        args.launchMode = 1;
        MMessageActV2.send(weChat, args);
        // get(0) throws if send never called startActivity.
        return started.get(0);
    }

    @Test
    public void loginResponseReachesHandlerAndActivityCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        resp.state = "login-state";

        Intent intent = fromWeChat(resp);
        // WeChat, another app, can start only an exported activity of the app's manifest.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();

        // Exactly one response, with code and state unchanged, shows that the intent was decoded
        // once and that its fields survived the bundle round trip.
        assertEquals(1, received.size());
        SendAuth.Resp got = (SendAuth.Resp) received.get(0);
        assertEquals("auth-code", got.code);
        assertEquals("login-state", got.state);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgedIntentHandsNothingOn() {
        Intent intent = fromWeChat(new SendAuth.Resp());
        // Overwrites the checksum extra with bytes the sender did not produce, after the intent
        // was built.
        intent.putExtra("_mmessage_checksum", "forged".getBytes());

        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();

        assertTrue(received.isEmpty());
        // The activity must finish even when no response is handed on.
        assertTrue(activity.isFinishing());
    }
}
