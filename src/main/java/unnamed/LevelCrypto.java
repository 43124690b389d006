package unnamed;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Opens the level files: each 128-byte block is one RSA/ECB/PKCS1Padding block of level text.
 */
final class LevelCrypto {

	/** Makes the key from its PKCS#8 form in base64. */
	static PrivateKey loadPrivateKey(String base64) throws GeneralSecurityException {
		byte[] der = Base64.decode(base64, Base64.DEFAULT);
		return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
	}

	/** Decrypts one block. */
	static byte[] decrypt(byte[] block, PrivateKey key) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(block);
	}
}
