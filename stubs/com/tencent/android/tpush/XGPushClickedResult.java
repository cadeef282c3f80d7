// Stand-in for XG push.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
