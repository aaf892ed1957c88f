/*
 * Declares the string name of a custom push-message permission as a constant in the nested
 * permission class.
 */
package com.jalberia.onemoreagain;

public final class Manifest
{
    public static final class permission
    {

        public static final String JPUSH_MESSAGE = "com.jalberia.onemoreagain.permission.JPUSH_MESSAGE";

        public permission()
        {
        }
    }


    public Manifest()
    {
    }
}
