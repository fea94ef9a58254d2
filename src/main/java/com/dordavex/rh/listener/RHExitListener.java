/*
 * Exit callback; ChannelTest expects "exit" once the user confirms.
 */
package com.dordavex.rh.listener;

public interface RHExitListener {

	void success(String msg);
}
