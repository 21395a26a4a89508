/*
 * Checks that FuckYou.getCurrentTime signs a stream path. The result is host plus path with token
 * and expire query parameters. expire lies thirty seconds past the call time in seconds, and token
 * is the MD5 of path, secret and expire, in URL-safe Base64 without padding.
 */
package com.miladex.cricketkhela.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class FuckYouTest {

    @Test
    public void urlCarriesMd5TokenOfPathSecretAndExpiryThirtySecondsAhead() throws Exception {
        // Reading the clock on both sides of the call allows for a second ticking over during it.
        // For example, before 1000 and after 1001 accept an expire of 1030 or 1031.
        long before = System.currentTimeMillis() / 1000;
        String result = FuckYou.getCurrentTime("http://stream.example", "/live/one.m3u8");
        long after = System.currentTimeMillis() / 1000;

        assertTrue(result.startsWith("http://stream.example/live/one.m3u8?token="));
        Uri uri = Uri.parse(result);
        long expire = Long.parseLong(uri.getQueryParameter("expire"));
        assertTrue(expire >= before + 30 && expire <= after + 30);

        byte[] md5 = MessageDigest.getInstance("MD5").digest(("/live/one.m3u8" + "YOUR_TOKEN_SECRET" + expire).getBytes());
        // Replacing '+' with '-' and '/' with '_' keeps the token free of characters that a query
        // string would need escaped.
        String expected = Base64.encodeToString(md5, Base64.NO_PADDING | Base64.NO_WRAP).replace('+', '-').replace('/', '_');
        assertEquals(expected, uri.getQueryParameter("token"));
    }
}
