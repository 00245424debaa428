/*
 * Renders the progress dialog as a composable function object. Each invoke reads the current
 * element of every Ref holder, so values written to those holders after construction are what the
 * dialog shows.
 */
package com.galvibex.android.app.ui.activity

import androidx.compose.runtime.Composable
import com.galvibex.android.app.compose.view.progress.ProgressDialog
import com.galvibex.android.app.model.Streak
import kotlin.jvm.internal.Ref
import kotlin.math.min

class ShowNewSignPostContent(val missionsCount: Ref.IntRef, val finishedMission: Ref.IntRef, val activity: HomeActivity, val callback: Ref.ObjectRef<SignPostProgressCallback?>, val streak: Ref.ObjectRef<Streak?>, val haveAlreadyMaxStreak: Ref.BooleanRef) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The finished count is capped at the mission count, so 7 finished of 5 shows as 5.
        // justWinStreak is the opposite of haveAlreadyMaxStreak.
        ProgressDialog(missionsCount = missionsCount.element, finishedMission = min(
            finishedMission.element,
            missionsCount.element
        ),callback = callback.element, drawFlow = activity.drawState, leaderboardFlow = activity.leaderboardState, streak = streak.element, justWinStreak = !haveAlreadyMaxStreak.element)
    }
}
