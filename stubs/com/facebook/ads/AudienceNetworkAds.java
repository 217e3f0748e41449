// Stand-in for Meta Audience Network's AudienceNetworkAds (an ad service: plain stand-in).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
