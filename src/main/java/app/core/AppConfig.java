/*
 * Gathers app-wide settings as public, per-instance fields: ad-network identifiers, backend
 * endpoint strings, a few numeric limits, and one VPN check. Each endpoint string is built from
 * baseUrl once, when the object is constructed. Assigning a new baseUrl afterwards leaves the
 * endpoint strings unchanged. Every caller that builds its own AppConfig gets its own copies of
 * the fields.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds all app-wide configuration constants and URLs.
 */
public class AppConfig {

    // ── API credentials ─────────────────────────────────
    public String facebookAppId   = "YOUR_APP_ID";
    public String adColonyZoneId  = "YOUR_ZONE_ID";
    public String adColonyAppId   = "YOUR_APPS_ID";

    // Facebook placement IDs
    public String nativeAdPlacementId = "YOUR_PLACEMENT_ID_1";
    public String interstitialPlacementId = "YOUR_PLACEMENT_ID_2";
    public String rewardedVideoPlacementId = "YOUR_PLACEMENT_ID_3";

    // ── URLs ────────────────────────────────────────────
    public String baseUrl        = "https://backend.example/smalltask102/api/v1";
    /**
     * Instance initializers run in declaration order, and Java rejects a forward reference by
     * simple name, so baseUrl must stay declared above every field that appends to it.
     */
    public String loginUrl       = baseUrl + "/userLogin.php";
    public String loginUrl2      = baseUrl + "/userLogin2.php";
    public String registerUrl    = baseUrl + "/userRegister.php";
    public String geoIpUrl       = "https://freegeoip.app/json/";
    public String appApiUrl      = baseUrl + "/app-api.php";
    public String userDataUrl    = baseUrl + "/getuserdata.php";
    public String topUsersUrl    = baseUrl + "/topuserlist.php";
    public String paymentUrl     = baseUrl + "/paymentrequest.php";
    public String rateUpdateUrl  = baseUrl + "/updratescor.php";
    public String youtubeUrl     = baseUrl + "/youtube.php";

    public String fcmAppId       = "YOUR_APP_KEY";

    // ── Tuning parameters ────────────────────────────────
    public int maxAttempts     = 30;
    public int maxItems        = 50;
    public int pageSize        = 20;
    public int cooldownSeconds = 10;
    public int minBonus        = 10;

    // Checks the VPN network's state
    public boolean isVpnConnected(Activity activity) {
        // True while a VPN is connected or connecting, and false on a phone with no VPN network.
        ConnectivityManager cm =
            (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The manager is looked up on each call, so the answer reflects the network state at call
        // time and nothing is cached.
        NetworkInfo vpn = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return vpn != null && vpn.isConnectedOrConnecting();
    }
}
