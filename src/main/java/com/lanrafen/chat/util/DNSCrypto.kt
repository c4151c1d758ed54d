/*
 * Turns a Base64 AES-encrypted text into an HttpConfigBean by stripping line breaks, decrypting
 * with AES/ECB/PKCS5Padding under a fixed 32-character key, and parsing the UTF-8 plaintext as
 * JSON with Gson.
 */
package com.lanrafen.chat.util

import android.util.Base64
import com.blankj.utilcode.util.GsonUtils
import com.lanrafen.chat.bean.HttpConfigBean
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256 ECB 解密
 */
object DNSCrypto {
    private fun aesEcbDecryptBase64(cipherTextBase64: String, keyAscii: String): String {
        // 32 ASCII characters give 32 UTF-8 bytes, a 256-bit key; any other length throws before
        // decoding starts.
        val keySpec = if (keyAscii.length == 32) {
            SecretKeySpec(keyAscii.toByteArray(Charsets.UTF_8), "AES")
        } else {
            throw IllegalArgumentException("Key must be 32 ASCII characters (256 bits)")
        }

        val cipherBytes = Base64.decode(cipherTextBase64, Base64.DEFAULT)

        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec)

        val plaintextBytes = cipher.doFinal(cipherBytes)
        return String(plaintextBytes, Charsets.UTF_8)
    }

    private fun dnsDecrypt(cipherTextBase64Str: String): HttpConfigBean {
        // trimIndent drops shared indentation, then every newline is removed, so a multi-line
        // Base64 block becomes one string.
        val cipherTextBase64 = cipherTextBase64Str.trimIndent().replace("\n", "")
        val key = "YOUR_32_CHAR_AES_KEY_PLACEHOLDER"
        return GsonUtils.fromJson(aesEcbDecryptBase64(cipherTextBase64, key), HttpConfigBean::class.java)

    }

    fun dnsDecryptUrl(cipherTextBase64Str: String): HttpConfigBean {
        return dnsDecrypt(cipherTextBase64Str)
    }
}
