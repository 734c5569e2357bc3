/* Stand-in for Google Mobile Ads' InitializationStatus: handed to the listener, read by nobody. */
package com.google.android.gms.ads.initialization;

/**
 * Empty; the SDK's is an interface.
 */
public class InitializationStatus {
}
