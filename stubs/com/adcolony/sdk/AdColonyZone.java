// Stand-in for AdColony's zone (an ad service: plain stand-in).
package com.adcolony.sdk;

public class AdColonyZone {
}
