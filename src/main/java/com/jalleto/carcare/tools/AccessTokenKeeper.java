/*
 * Declares a class with no fields or methods.
 */
package com.jalleto.carcare.tools;

public class AccessTokenKeeper {
}
