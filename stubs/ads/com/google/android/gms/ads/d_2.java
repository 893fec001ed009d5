// Stand-in for the ad SDK's ad request builder, which no registry serves.
package com.google.android.gms.ads;

public class d_2 {

	// build the request
	public b_2 a() {
		return new b_2();
	}
}
