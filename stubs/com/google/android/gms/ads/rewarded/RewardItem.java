/*
 * Stand-in for Google Mobile Ads' RewardItem (the SDK is not served here): an earned reward.
 */
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
