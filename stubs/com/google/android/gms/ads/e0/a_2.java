// Stand-in for the Google Mobile Ads SDK: the reward of a rewarded ad.
package com.google.android.gms.ads.e0;

/**
 * Has no amount or type, unlike the SDK's RewardItem.
 */
public class a_2 {
}
