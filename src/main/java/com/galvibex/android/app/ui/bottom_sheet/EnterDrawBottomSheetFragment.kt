/*
 * A bottom sheet where the user picks how many tickets to spend on a Draw and hands that count to
 * a Callback. The count starts at the draw's entry fee and changes through the +1, +5 and +10
 * buttons, the delete button and direct typing in the text field. Every change goes through
 * syncTicketInput, which caps the count at the user's balance and copies it into the field, then
 * through updateButtonStates, which refreshes the add buttons. Submitting passes the count to
 * enterLotto and closes the sheet.
 */
package com.galvibex.android.app.ui.bottom_sheet

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galvibex.android.app.R
import com.galvibex.android.app.databinding.BottomSheetEnterDrawBinding
import com.galvibex.android.app.model.Draw
import com.galvibex.android.app.utility.PrefsUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.setWindowBackgroundColor

class EnterDrawBottomSheetFragment : BottomSheetDialogFragment() {

    interface Callback {
        fun enterLotto(tokensCount: Int)
    }

    var enteredTickets = 0
    /**
     * Read from preferences once, when the fragment is constructed, so a balance change while the
     * sheet is open is not picked up.
     */
    val userTickets = PrefsUtils.getIntPref("pref_user_tickets", 0)

    lateinit var binding: BottomSheetEnterDrawBinding
    lateinit var contest: Draw
    var callback: Callback? = null

    companion object {

        /**
         * Callback and contest are stored only in fields, not in arguments, so a fragment rebuilt
         * by the framework with the default constructor has neither.
         */
        @JvmStatic
        fun newInstance(contest: Draw, callback: Callback): EnterDrawBottomSheetFragment {
            return EnterDrawBottomSheetFragment().apply {
                this@apply.callback = callback
                this@apply.contest = contest
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetEnterDrawBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowBackgroundColor(0)
        // A fragment not created through newInstance has no contest, and reading it would throw,
        // so the sheet closes at once instead.
        if (!this::contest.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        // The starting count is the entry fee, which the first syncTicketInput below caps at the
        // balance.
        enteredTickets = contest.entryFeeVirtualToken.tokenInt

        val props = PressEffectListener.Type.BUTTON

        binding.closeBtn.setOnTouchListener(PressEffectListener(binding.closeBtn, props))
        binding.closeBtn.setOnClickListener { dismissAllowingStateLoss() }

        binding.deleteBtn.setOnTouchListener(PressEffectListener(binding.deleteBtn, props))
        binding.deleteBtn.setOnClickListener {
            // Drop the last digit
            enteredTickets = (enteredTickets / 10f).toInt()

            syncTicketInput()
            updateButtonStates()
        }

        binding.submitBtn.setOnTouchListener(PressEffectListener(binding.submitBtn, props))
        // Passes the current count and closes the sheet.
        binding.submitBtn.setOnClickListener { callback?.enterLotto(enteredTickets); dismissAllowingStateLoss() }

        binding.button1.setOnTouchListener(PressEffectListener(binding.button1, props))
        binding.button1.setOnClickListener {
            enteredTickets = (enteredTickets + 1)
            syncTicketInput()
            updateButtonStates()
        }

        binding.button2.setOnTouchListener(PressEffectListener(binding.button2, props))
        binding.button2.setOnClickListener {
            enteredTickets = (enteredTickets + 5)
            syncTicketInput()
            updateButtonStates()
        }

        binding.button3.setOnTouchListener(PressEffectListener(binding.button3, props))
        binding.button3.setOnClickListener {
            enteredTickets = (enteredTickets + 10)
            syncTicketInput()
            updateButtonStates()
        }

        // This runs before the TextWatcher is attached, so filling the field with the first value
        // does not fire afterTextChanged.
        syncTicketInput()
        updateButtonStates()

        binding.balance.text = Utility.formatWithCommas(userTickets)
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(source: Editable) {
                // An empty field means 0, while text that is not a valid Int, such as a number too
                // long for Int, falls back to the full balance. syncTicketInput can call setText
                // here, which fires this watcher again, but the second pass finds the text already
                // matching and stops.
                enteredTickets = if (TextUtils.isEmpty(source.toString())) 0 else source.toString().toIntOrNull() ?: userTickets
                syncTicketInput()
                updateButtonStates()
            }
        })

        val currency = contest.entryFeeVirtualToken.currency
        val levelName = currency.name

        binding.enterDrawDescription.text = getString(R.string.description_enter_draw_new, levelName, contest.name)
    }

    fun syncTicketInput() {
        // Only the upper bound is enforced, for example with a balance of 20 a count of 15 plus 10
        // becomes 20.
        if (enteredTickets > userTickets) enteredTickets = userTickets

        // The text is rewritten only when it differs, which keeps the watcher from looping and
        // leaves the cursor alone during normal typing; after a rewrite the cursor moves to the
        // end.
        if (!TextUtils.equals(binding.editText.text.toString(), enteredTickets.toString())) {
            binding.editText.setText(enteredTickets.toString())
            binding.editText.setSelection(binding.editText.length())
        }
    }

    fun updateButtonStates() {
        binding.description.visibility = View.GONE
        binding.insufficientBalanceText.visibility = View.GONE
        binding.submitBtn.isEnabled = true
        // The add buttons and their labels are enabled only while the count is below the balance,
        // so at a balance of 20 and a count of 20 all of them are disabled.
        binding.button1.isEnabled = enteredTickets < userTickets
        binding.button2.isEnabled = enteredTickets < userTickets
        binding.button3.isEnabled = enteredTickets < userTickets
        binding.button1Text.isEnabled = enteredTickets < userTickets
        binding.button2Text.isEnabled = enteredTickets < userTickets
        binding.button3Text.isEnabled = enteredTickets < userTickets
    }
}
