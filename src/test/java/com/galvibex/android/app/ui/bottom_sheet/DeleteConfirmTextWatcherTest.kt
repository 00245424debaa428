package com.galvibex.android.app.ui.bottom_sheet

import android.app.Application
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlin.jvm.internal.Ref

// the watcher needs no app start: a plain Application hosts the views
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteConfirmTextWatcherTest {

    @Test
    fun deleteButtonEnablesOnlyOnTheExactWord() {
        val context = RuntimeEnvironment.getApplication()
        val button = Button(context).apply { isEnabled = false }
        val word = Ref.ObjectRef<String>().apply { element = "DELETE" }
        val input = EditText(context).apply { addTextChangedListener(DeleteConfirmTextWatcher(button, word)) }

        input.setText("delete")
        assertFalse(button.isEnabled)
        input.setText("DELETE")
        assertTrue(button.isEnabled)
        input.setText("DELETE ")
        assertFalse(button.isEnabled)
    }
}
