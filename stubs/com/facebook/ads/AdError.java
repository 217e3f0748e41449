// Stand-in for Meta Audience Network's AdError (an ad service: plain stand-in).
package com.facebook.ads;

public class AdError {
}
