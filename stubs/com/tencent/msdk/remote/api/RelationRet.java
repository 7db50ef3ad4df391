// Stand-in for the mobile games SDK's friends result (see com.tencent.msdk.api.WGPlatform); the
// stand-in has no friends list.
package com.tencent.msdk.remote.api;

public class RelationRet {
}
