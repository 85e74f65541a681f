/*
 * Stand-in for the ironSource SDK's ad placement (not served); the app only passes it through.
 */
package com.ironsource.mediationsdk.model;

public class Placement {
}
