// Stand-in for the mobile games SDK's result observer (see WGPlatform).
package com.tencent.msdk.api;

import com.tencent.msdk.remote.api.RelationRet;

public interface WGPlatformObserver {
	String OnCrashExtMessageNotify();

	void OnLoginNotify(LoginRet loginRet);

	void OnWakeupNotify(WakeupRet wakeupRet);

	void OnShareNotify(ShareRet shareRet);

	void OnRelationNotify(RelationRet relationRet);
}
