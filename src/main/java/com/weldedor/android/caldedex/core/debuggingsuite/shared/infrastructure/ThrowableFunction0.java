/*
 * Holds a Throwable and defers building a result from it behind Kotlin's Function0, with the kind
 * choosing which class's errorMessage runs.
 */
package com.weldedor.android.caldedex.core.debuggingsuite.shared.infrastructure;

import kotlin.jvm.functions.Function0;

public final class ThrowableFunction0 implements Function0 {
    public final Throwable throwable;
    public final int kind;

    public ThrowableFunction0(Throwable th, int i) {
        this.kind = i;
        this.throwable = th;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 uses the repository's init helper and any other kind uses
        // PackageManagerServiceDefault; the throwable itself is passed unchanged.
        switch (this.kind) {
            case 0:
                return DebuggingSuiteRepositoryDefault$init$2$2.errorMessage(this.throwable);
            default:
                return PackageManagerServiceDefault.errorMessage(this.throwable);
        }
    }
}
