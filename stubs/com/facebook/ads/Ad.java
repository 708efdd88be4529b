// Stand-in for the Facebook Audience Network ad service, which is not rebuilt here: an ad that a
// listener's callbacks are about.
package com.facebook.ads;

/**
 * This stub declares no members; the SDK's Ad declares methods such as destroy.
 */
public interface Ad {
}
