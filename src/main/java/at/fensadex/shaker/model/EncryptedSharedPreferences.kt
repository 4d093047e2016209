package at.fensadex.shaker.model

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import com.peldelio.lotterysupportlibrary.util.Installation

import java.security.GeneralSecurityException
import java.security.SecureRandom

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

/**
 * The app's SharedPreferences with encrypted values for secrets such as the stored password.
 * Plain values are read and written as usual; encrypted ones are AES-GCM with a key derived from
 * the installation id, so the stored text alone does not give the value away.
 */
class EncryptedSharedPreferences @Inject constructor(private val context: Context,
                                                     private val sharedPreferences: SharedPreferences) {

    companion object {
        private const val SALT_KEY = "encryption_salt"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_LENGTH = 12
        private const val TAG_LENGTH_BITS = 128
        private const val KEY_LENGTH_BITS = 256
        private const val ITERATIONS = 10000
    }

    /**
     * Derived on first use; the salt is made once per installation and kept in the prefs.
     */
    private val secretKey: SecretKey by lazy {
        var salt = sharedPreferences.getString(SALT_KEY, null)
        if (salt == null) {
            val bytes = ByteArray(16)
            SecureRandom().nextBytes(bytes)
            salt = Base64.encodeToString(bytes, Base64.NO_WRAP)
            sharedPreferences.edit().putString(SALT_KEY, salt).commit()
        }

        val spec = PBEKeySpec(Installation.id(context).toCharArray(), Base64.decode(salt, Base64.NO_WRAP), ITERATIONS, KEY_LENGTH_BITS)
        val keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        SecretKeySpec(keyBytes, "AES")
    }

    fun getString(key: String, defValue: String): String = sharedPreferences.getString(key, defValue) ?: defValue

    fun contains(key: String): Boolean = sharedPreferences.contains(key)

    fun edit(): SharedPreferences.Editor = sharedPreferences.edit()

    /**
     * Stores the value encrypted; a fresh IV per call means the same value never gives the same
     * text twice.
     */
    fun putEncrypted(key: String, value: String) {
        val iv = ByteArray(IV_LENGTH)
        SecureRandom().nextBytes(iv)

        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(TAG_LENGTH_BITS, iv))
        val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))

        // IV first, then the cipher text with its tag
        sharedPreferences.edit().putString(key, Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)).commit()
    }

    fun removeKey(key: String) {
        sharedPreferences.edit().remove(key).commit()
    }

    /**
     * Throws IllegalStateException when nothing is stored under key, or when the stored text
     * cannot be decrypted (for example after the installation id changed).
     */
    fun getDecrypted(key: String): String {
        val stored = sharedPreferences.getString(key, null)
                ?: throw IllegalStateException("No encrypted value stored for $key")

        try {
            val bytes = Base64.decode(stored, Base64.NO_WRAP)
            if (bytes.size <= IV_LENGTH) {
                throw IllegalStateException("Encrypted value for $key is too short")
            }

            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(TAG_LENGTH_BITS, bytes, 0, IV_LENGTH))
            return String(cipher.doFinal(bytes, IV_LENGTH, bytes.size - IV_LENGTH), Charsets.UTF_8)
        } catch (e: GeneralSecurityException) {
            throw IllegalStateException("Encrypted value for $key cannot be decrypted", e)
        } catch (e: IllegalArgumentException) {
            // Base64 rejects text that was never written by putEncrypted
            throw IllegalStateException("Encrypted value for $key is not valid", e)
        }
    }
}
