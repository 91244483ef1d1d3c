// Stand-in for the push SDK's XGPushRegisterResult (com.tencent.android.tpush), which no registry serves: the app reads none of it.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
