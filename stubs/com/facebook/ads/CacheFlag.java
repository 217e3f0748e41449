// Stand-in for Meta Audience Network's CacheFlag (an ad service: plain stand-in).
package com.facebook.ads;

public enum CacheFlag {
    ALL
}
