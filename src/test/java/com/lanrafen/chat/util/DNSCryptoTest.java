/*
 * Checks that DNSCrypto.dnsDecryptUrl turns Base64 AES text back into an HttpConfigBean with its
 * apiUrls and urls lists, and that text encrypted under a different key fails with an exception.
 * The encrypt helper builds that text in the form the test expects the app to read.
 */
package com.lanrafen.chat.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import com.lanrafen.chat.bean.HttpConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class DNSCryptoTest {
    private static final String JSON = "{\"apiUrls\":[\"https://a.example\",\"https://b.example\"],\"urls\":[\"https://c.example/cfg\"]}";

    private static String encrypt(String key, String text) throws Exception {
        // ECB with PKCS5 padding uses no IV; the key's UTF-8 bytes are used as they are, so their
        // length in bytes (16, 24 or 32) picks the AES key size.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        // The JSON is 86 bytes and pads to 96 bytes of cipher text, which is 128 Base64
        // characters; Base64.DEFAULT breaks lines every 76 characters, so the input to the decoder
        // already holds a line break.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }

    @Test
    public void decryptsTextMadeWithTheCodesKey() throws Exception {
        HttpConfigBean bean = DNSCrypto.INSTANCE.dnsDecryptUrl(encrypt("YOUR_32_CHAR_AES_KEY_PLACEHOLDER", JSON));
        assertEquals(Arrays.asList("https://a.example", "https://b.example"), bean.getApiUrls());
        assertEquals(Arrays.asList("https://c.example/cfg"), bean.getUrls());
    }

    @Test
    public void textMadeWithAnotherKeyFails() throws Exception {
        String other = encrypt("ANOTHER_32_CHARACTER_SECRET_KEY!", JSON);
        // Any exception type passes here, whether it comes from the padding check or from parsing
        // garbled output.
        assertThrows(Exception.class, () -> DNSCrypto.INSTANCE.dnsDecryptUrl(other));
    }
}
