// Stand-in for the ad library's marker annotation on f; it carries no behaviour.
package com.google.android.gms.d;

public @interface ic {
}
