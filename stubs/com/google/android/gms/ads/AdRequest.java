/* Stand-in for the AdMob ad request and its builder. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public final Object impl = new Object(); // internal request

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
