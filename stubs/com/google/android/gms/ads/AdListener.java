// Stand-in for the ad library: the ad listener under its public name, the same callbacks as a_2.
package com.google.android.gms.ads;

public abstract class AdListener extends a_2 {
}
