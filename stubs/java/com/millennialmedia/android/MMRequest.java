/*
 * Stand-in for the Millennial Media SDK's ad request.
 */
package com.millennialmedia.android;

public class MMRequest {
}
