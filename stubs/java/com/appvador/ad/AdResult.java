/*
 * Stand-in for the AppVador SDK's result of an ad request.
 */
package com.appvador.ad;

public class AdResult {
}
