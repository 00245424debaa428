package com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain.repository

import com.weldedor.android.caldedex.core.debuggingsuite.testingtools.domain.TestingTool

/**
 * Every testing tool the suite knows, in the order the screen lists them.
 */
internal class TestingToolsRepository {
    fun get(): List<TestingTool> = listOf(
        TestingTool.GoogleTestingTool,
        TestingTool.MaxTestingTool,
        TestingTool.VelvaToTestingTool,
        TestingTool.LevelPlayTestingTool,
    )
}
