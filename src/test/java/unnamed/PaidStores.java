package unnamed;

import android.content.Context;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

/**
 * Test code alone: sets the store stand-ins to paid. The project has no store key, so a key pair
 * is made here: the Play stand-in signs with its private half and the billing helper of the
 * context checks with its public half. Call it after the remove-ads button is built (its init
 * reads the key).
 */
public final class PaidStores {

    public static void setPaid(Context context) throws GeneralSecurityException {
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        PlayBillingService.signingKey = keys.getPrivate();
        BillingHelper.from(context).publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        MarketService.paid = true;
    }

    public static void reset() {
        PlayBillingService.signingKey = null;
        MarketService.paid = false;
        MarketHelper.instance = null;
    }
}
