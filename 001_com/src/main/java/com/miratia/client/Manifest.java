/*
 * Holds the push-receive permission name as a string constant.
 */
package com.miratia.client;

public final class Manifest {

	public final static class permission {
		public static final String MIPUSH_RECEIVE = "com.miratia.client.permission.MIPUSH_RECEIVE";

	}
}
