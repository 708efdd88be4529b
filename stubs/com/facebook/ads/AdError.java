// Stand-in for the Facebook Audience Network ad service, which is not rebuilt here: why an ad
// failed.
package com.facebook.ads;

/**
 * This stub carries no data, unlike the SDK's AdError, which has getErrorCode and getErrorMessage.
 */
public class AdError {
}
