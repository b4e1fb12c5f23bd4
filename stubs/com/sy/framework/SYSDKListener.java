package com.sy.framework;

import java.util.Map;

/**
 * Stand-in for the channel SDK's callback interface: each answer comes as a code and a result map.
 */
public interface SYSDKListener {
	void onCallBack(int code, Map<String, String> result);
}
