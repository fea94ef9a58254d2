/*
 * Empty class with no fields or methods.
 */
package com.galneza.data.model;

public class PayChannel {
}
