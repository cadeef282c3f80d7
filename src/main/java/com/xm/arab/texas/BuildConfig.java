package com.xm.arab.texas;

/**
 * Automatically generated file. 
 *
 * This class contains constant values from your project metadata. 
 *
 * WARNING: Any constants you define here are likely to be overwritten by the tools.
 * Constants from the project metadata (package, debuggable, etc.) are read and 
 * processed specially by the tools when generating this class. They should be 
 * treated as "read-only" and will likely be overwritten in the future.
 */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
