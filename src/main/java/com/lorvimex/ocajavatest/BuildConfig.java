package com.lorvimex.ocajavatest;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lorvimex.sscp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "sscp";
    public static final int VERSION_CODE = 7880;
    public static final String VERSION_NAME = "2020.4.8";
}
