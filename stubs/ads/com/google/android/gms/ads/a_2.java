// Stand-in for the ad SDK's ad listener, which no registry serves: subclasses override a().
package com.google.android.gms.ads;

public class a_2 {

	// called when an ad has loaded
	public void a() {
	}
}
