/*
 * Stand-in for the ad SDK, which cannot be had here: written from the app's own calls, no network.
 */
package com.qq.e.comm.compliance;

/** Asks the user before an ad's app download; the app calls none of its members. */
public interface DownloadConfirmListener {
}
