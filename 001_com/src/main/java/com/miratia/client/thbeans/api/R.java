package com.miratia.client.thbeans.api;

/**
 * Automatically generated file. DO NOT MODIFY.
 */
public final class R {
}
