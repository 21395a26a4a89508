package com.miladex.cricketkhela.helpers;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

public class FuckYou {
    /*
     * Builds a URL-safe, unpadded Base64 MD5 token from the path, the shared secret and the expiry time.
     */
    private static String getBinaryTime(String URL, String secret, Long unixtime) throws UnsupportedEncodingException, NoSuchAlgorithmException{
        // The hash input is path, then secret, then expiry, joined with no separator, so the
        // receiving side must hash the same concatenation in the same order.
        String urlData = URL + secret + unixtime.toString();
        MessageDigest md = MessageDigest.getInstance("MD5");
        return Base64.encodeToString(md.digest(urlData.getBytes()), Base64.NO_PADDING).replace('+', '-').replace('/', '_')
                .replace("\n", "");
    }

    public static String getCurrentTime(String url, String path) throws Exception{
        //get the current unix time second from java
        Date date= new Date();
        // Expiry is the current Unix second plus 30, so a token built at second 1700000000 carries
        // expire=1700000030.
        Long _time=(date.getTime()/1000)+30;
        String output=null;
        try {
            output = getBinaryTime(path, "YOUR_TOKEN_SECRET", _time);
            // The token is computed from the path alone, while the returned URL prefixes it with
            // the base url.
            output = url + path + "?token=" + output + "&expire=" + _time.toString();
        }
        catch (Exception e){
            // Any failure is only printed, so the method returns null instead of throwing.
            e.printStackTrace();
        }

        return output;
    }
}
