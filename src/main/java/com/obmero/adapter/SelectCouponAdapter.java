/*
 * Declares an empty class with no fields or methods.
 */
package com.obmero.adapter;

public class SelectCouponAdapter {
}
