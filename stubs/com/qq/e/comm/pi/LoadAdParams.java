/*
 * Stand-in for the ad SDK, which cannot be had here: written from the app's own calls, no network.
 */
package com.qq.e.comm.pi;

import java.util.Map;

public class LoadAdParams {

	public Map<String, String> devExtra;

	public void setDevExtra(Map<String, String> devExtra) {
		this.devExtra = devExtra;
	}
}
