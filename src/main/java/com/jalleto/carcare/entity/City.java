/*
 * Empty class: it declares no fields or methods.
 */
package com.jalleto.carcare.entity;

public class City {
}
