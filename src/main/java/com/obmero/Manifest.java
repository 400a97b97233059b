/*
 * Exposes the app's custom permission name as a string constant.
 */
package com.obmero;

public final class Manifest {

	public static final class permission {
		public static final java.lang.String MIPUSH_RECEIVE = "com.obmero.permission.MIPUSH_RECEIVE";
	}
}
