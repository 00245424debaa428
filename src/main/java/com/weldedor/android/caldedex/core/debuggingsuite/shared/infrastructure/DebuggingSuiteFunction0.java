/*
 * Defers three calls that each need an argument. The argument is stored untyped in target and cast
 * according to kind when invoke runs.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure;

import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function0;

public final class DebuggingSuiteFunction0 implements Function0 {
    /**
     * Must match kind: a DebuggingSuiteRepositoryDefault for 0, a NullPointerException for 1, and
     * a PackageManager.NameNotFoundException for any other kind. Otherwise the cast throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public DebuggingSuiteFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DebuggingSuiteRepositoryDefault.provideStorage((DebuggingSuiteRepositoryDefault) this.target);
            case 1:
                return PackageManagerServiceDefault.nullPointerMessage((NullPointerException) this.target);
            default:
                return PackageManagerServiceDefault.nameNotFoundMessage((PackageManager.NameNotFoundException) this.target);
        }
    }
}
