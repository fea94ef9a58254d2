/*
 * Callback with one method, success, that receives a message string.
 */
package com.dordavex.rh.listener;

public interface RHPayLisenter {

	void success(String msg);
}
