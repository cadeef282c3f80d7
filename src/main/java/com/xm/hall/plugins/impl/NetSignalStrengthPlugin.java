/*
 * Adds nothing to the base plugin and only keeps the activity reference.
 */
package com.xm.hall.plugins.impl;

import com.xm.hall.plugins.AbstractActivityPlugin;

public class NetSignalStrengthPlugin extends AbstractActivityPlugin {
}
