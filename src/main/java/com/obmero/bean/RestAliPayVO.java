/*
 * Declares no fields; because it is Serializable, an instance can travel in intent extras.
 */
package com.obmero.bean;

import java.io.Serializable;

public class RestAliPayVO implements Serializable {
}
