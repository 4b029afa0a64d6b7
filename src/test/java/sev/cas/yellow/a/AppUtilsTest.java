/*
 * Checks three AppUtils helpers under Robolectric, setting device values through shadows: the
 * device name, country codes from the default locale and from the telephony service, and Base64
 * decoding.
 */
package sev.cas.yellow.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void deviceNameCapitalizesAndNamesTheManufacturerOnce() {
        ShadowBuild.setManufacturer("acme");
        ShadowBuild.setModel("acme X1");
        // A model that already begins with the manufacturer is not prefixed again, while a bare
        // model gets the capitalised manufacturer in front.
        assertEquals("Acme X1", AppUtils.getDeviceName());
        ShadowBuild.setModel("X1");
        assertEquals("Acme X1", AppUtils.getDeviceName());
    }

    @Test
    public void countryCodesComeFromTheLocaleAndTheSimOrElseTheNetwork() {
        Locale.setDefault(new Locale("it", "it"));
        assertEquals("IT", AppUtils.getCountryCode());

        Context context = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimCountryIso("fr");
        assertEquals("FR", AppUtils.getSimCountry(context));
        // An empty SIM country falls back to the network country, and both come back in upper
        // case.
        shadowOf(tm).setSimCountryIso("");
        shadowOf(tm).setNetworkCountryIso("de");
        assertEquals("DE", AppUtils.getSimCountry(context));
    }

    @Test
    public void decodesBase64AsUtf8() {
        // The expected text has non-ASCII letters, so this catches decoding with any charset other
        // than UTF-8.
        assertEquals("Grüße", AppUtils.decodeBase64("R3LDvMOfZQ=="));
    }
}
