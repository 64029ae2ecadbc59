// Stand-in for the Google Mobile Ads SDK: an error in loading an ad.
package com.google.android.gms.ads;

public class m extends a_2 {
}
