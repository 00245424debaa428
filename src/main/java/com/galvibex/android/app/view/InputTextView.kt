/*
 * Wraps a floating-hint text field and shows whether its content is valid, using an icon, hint
 * colours and a helper message. setData stores the hint and error text and attaches a validator.
 * The validator then reruns on every text change and calls checkIt(true). Losing focus or calling
 * setText calls checkIt(false). Both paths set isValid and post the outcome to isValidLive, which
 * observers can watch instead of polling isValid. setData must run before focus can leave the
 * field or setText is called, because the red branch of checkIt reads helperText.
 */
package com.galvibex.android.app.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.ViewInputTextBinding
import com.galvibex.android.app.helper.afterTextChanged
import com.google.android.material.textfield.TextInputLayout

class InputTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Shown as the floating label. It is set only by setData.
     */
    lateinit var hint: String
    private lateinit var binding: ViewInputTextBinding
    /**
     * Message shown under the field when it is invalid. Reading it before setData throws, because
     * it is lateinit.
     */
    lateinit var helperText: String
    /**
     * Result of the latest validator run. It stays false until setData validates the current text.
     */
    var isValid = false
    /**
     * Gets a value through postValue, so observers receive it later on the main thread, and only
     * the last of several quick posts may be seen.
     */
    var isValidLive = MutableLiveData<Boolean>()

    init {
        LayoutInflater.from(context).let {

            // Attaching to this makes the inflated layout the view's only content. setWidget needs
            // the binding, so it runs after.
            binding = ViewInputTextBinding.inflate(
                it,
                this,
                true
            )
            setWidget()
        }
    }

    /**
     * Applies one of three looks. If the text is valid, it shows a mint OK icon and neutral hints.
     * If it is invalid and the flag is true, it shows no icon and neutral hints. If it is invalid
     * and the flag is false, it shows a red close icon, red hints and helperText. For example,
     * with a validator that needs an "@", typing "a" gives the plain look, and leaving the field
     * then turns it red.
     */
    private fun checkIt(focusLost: Boolean) {
        // Set first so that both icon branches can show a drawable. The middle branch replaces it
        // with no icon.
        binding.textFloating.endIconMode = TextInputLayout.END_ICON_CUSTOM
        if (isValid) {
            binding.textFloating.endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_ok)
            binding.textFloating.setEndIconTintList(
                ColorStateList(
                    arrayOf(IntArray(0)),
                    intArrayOf(
                        context.resources.getColor(R.color.gameee_mint)
                    )
                )
            )
            binding.textInput.setHintTextColor(
                ColorStateList(
                    arrayOf(IntArray(0)),
                    intArrayOf(
                        context.resources.getColor(R.color.nickel),
                    )
                )
            )
            binding.textFloating.setHintTextColor(
                ColorStateList(
                    arrayOf(IntArray(0)),
                    intArrayOf(
                        context.resources.getColor(R.color.nickel)
                    )
                )
            )
            // Hides any message left by the red branch.
            binding.textFloating.isHelperTextEnabled = false
            isValidLive.postValue(true)
        } else {
            if (focusLost) {
                binding.textFloating.endIconMode = TextInputLayout.END_ICON_NONE

                binding.textInput.setHintTextColor(
                    ColorStateList(
                        arrayOf(IntArray(0)),
                        intArrayOf(
                            context.resources.getColor(R.color.nickel),
                        )
                    )
                )
                binding.textFloating.setHintTextColor(
                    ColorStateList(
                        arrayOf(IntArray(0)),
                        intArrayOf(
                            context.resources.getColor(R.color.nickel)
                        )
                    )
                )
                isValidLive.postValue(false)
            } else {
                binding.textFloating.endIconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_close)
                binding.textFloating.setEndIconTintList(
                    ColorStateList(
                        arrayOf(IntArray(0)),
                        intArrayOf(
                            context.resources.getColor(R.color.system_red)
                        )
                    )
                )
                // Assigning the text brings the message back even though setWidget and the valid
                // branch turned helper text off.
                binding.textFloating.helperText = helperText
                binding.textFloating.setHintTextColor(
                    ColorStateList(
                        arrayOf(IntArray(0)),
                        intArrayOf(
                            context.resources.getColor(R.color.system_red)
                        )
                    )
                )
                binding.textInput.setHintTextColor(
                    ColorStateList(
                        arrayOf(IntArray(0)),
                        intArrayOf(
                            context.resources.getColor(R.color.system_red)
                        )
                    )
                )
                isValidLive.postValue(false)
            }
        }
    }

    private fun setWidget() {
        binding.textFloating.endIconMode = TextInputLayout.END_ICON_NONE
        binding.textFloating.isHelperTextEnabled = false
        // Only the focus-lost event triggers a check, and it uses the red variant for invalid
        // text.
        binding.textInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkIt(false)
            }
        }
        // Starts observers at false before any validator exists.
        isValidLive.postValue(false)
    }

    /**
     * The hint and error text are stored before validate runs, because validate immediately checks
     * the current text.
     */
    fun setData(hint: String, errorText: String, inputType: Int, validator: (email: String) -> Boolean) {
        this.hint = hint
        this.helperText = errorText
        binding.textFloating.hint = hint
        binding.textInput.validate(validator)
        binding.textInput.inputType = inputType
    }

    /**
     * Declared inside the view so it can write isValid and call checkIt. It returns true no matter
     * what the validator decides, so callers must read isValid or isValidLive instead.
     */
    fun EditText.validate(validator: (mail: String) -> Boolean): Boolean {
        afterTextChanged {
            isValid = validator(it)
            checkIt(true)
        }
        // Checks the current text now, so text set before setData is judged without waiting for an
        // edit.
        isValid = validator(text.toString())
        checkIt(true)
        return true
    }

    /**
     * Leading and trailing spaces are removed, so "  a@b " comes back as "a@b".
     */
    fun getText(): String = binding.textInput.text.toString().trim()
    fun setText(text: String) {
        binding.textInput.setText(text)
        // Shows the focus-lost look straight away, which means red if the new text is invalid.
        checkIt(false)
    }
}
