/*
 * Acts as a java.lang.reflect InvocationHandler, forwarding each intercepted call's proxy, Method
 * and arguments to one of two handlers. Index 0 goes to DeveloperSettingsHelper, and any other
 * index to the Google testing tool's inspector callback. The value returned becomes the proxied
 * method's result.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.debug;

import com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain.TestingTool;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ProxyInvocationHandler implements InvocationHandler {
    public final int index;

    public ProxyInvocationHandler(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        switch (this.index) {
            case 0:
                return DeveloperSettingsHelper.handleProxyCall(obj, method, objArr);
            default:
                return TestingTool.GoogleTestingTool.handleInspectorCallback(obj, method, objArr);
        }
    }
}
