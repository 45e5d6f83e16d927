/*
 * Declares the app's main activity, which adds nothing to Capacitor's BridgeActivity.
 */
package fr.evmenex.libellules;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
