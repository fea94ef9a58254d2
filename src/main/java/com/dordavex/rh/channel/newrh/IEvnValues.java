/*
 * Package-private statics that ISdkAdapterImpl.init fills from config and IPayAdapterImpl copies.
 */
package com.dordavex.rh.channel.newrh;

class IEvnValues {

	static String pay_priv_key;
	static String pay_pub_key;
	static String appId;
	static String payId;
	static String cpId;
	static String companyName;
}
