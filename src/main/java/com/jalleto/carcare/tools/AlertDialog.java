/*
 * Declares a class with no members; it is separate from Android's own AlertDialog.
 */
package com.jalleto.carcare.tools;

public class AlertDialog {
}
