/*
 * Init callback, named Success with a capital; ChannelTest expects "success".
 */
package com.dordavex.rh.listener;

public interface RHInitLisener {

	void Success(String msg);
}
