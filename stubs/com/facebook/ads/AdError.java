/* Stand-in for the Audience Network ad error. */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");
    private final String message;

    private AdError(String message) { this.message = message; }

    public String getErrorMessage() { return message; }
}
