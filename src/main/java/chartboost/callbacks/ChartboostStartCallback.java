/*
 * Declares a StartCallback that adds no members of its own.
 */
package chartboost.callbacks;

import com.chartboost.sdk.callbacks.StartCallback;

public final class ChartboostStartCallback implements StartCallback {}
