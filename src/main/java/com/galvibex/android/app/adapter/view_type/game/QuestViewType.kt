/*
 * Binds one quest row: the quest image, its game's name, a quest title, and a reward area. The
 * title is shown as raw text or resolved through localization with parameters. The reward area
 * switches between a claimed check and the ticket count. Taps on the card or the play icon pass
 * the quest to the callback.
 */
package com.galvibex.android.app.adapter.view_type.game

import android.text.Html
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.galvibex.android.app.AppController
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.databinding.LayoutQuestRowBinding
import com.galvibex.android.app.model.Quest
import com.galvibex.android.app.ui.bottom_sheet.MissionsBottomSheetFragment
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.Utility.toTickets
import com.galvibex.android.app.view.touch_listener.PressEffectListener
import java.util.Locale

class QuestViewType(val quest: Quest, val callback: MissionsBottomSheetFragment?) : ViewType<Quest> {

    override fun getLayoutId(): Int = R.layout.layout_quest_row

    override fun bind(viewDataBinding: ViewDataBinding) {
        viewDataBinding as LayoutQuestRowBinding
        val context = viewDataBinding.root.context

        viewDataBinding.root.context.let {
            ImageUtils.loadImageCenterInside(it, viewDataBinding.image, quest.questImageUrl)
        }

        // A quest with no game leaves this text null.
        viewDataBinding.txtGameTitle.text = quest.game?.name

        // Game-specific quests show their title as is. Other quests treat the title as a key and
        // need localizable to be non-null, since both branches below dereference it with !!.
        viewDataBinding.txtQuestName.text = if (quest.isGameSpecific) {
            quest.title
        } else {
            AppController.getLocalizationText(quest.title)?.let { text ->
                quest.localizable!!.let {
                    if (it.hasParams()) {
                        // Placeholders in the localized text are filled from realParams using the
                        // default locale. The result is then parsed as HTML, so tags in the text
                        // render as styling.
                        Html.fromHtml(String.format(Locale.getDefault(), text, *it.realParams), Html.FROM_HTML_MODE_COMPACT)
                    } else {
                        text
                    }
                }
            } ?: run {
                // No remote localization: fall back to the bundled string resource named by the title
                viewDataBinding.root.context.let { ctx ->
                    val id = ctx.resources.getIdentifier(quest.title, "string", ctx.packageName)
                    // getIdentifier returns 0 when the title names no string resource, and
                    // getString then throws, so here the title must match a resource name.
                    quest.localizable!!.let { l ->
                        if (l.hasParams()) {
                            Html.fromHtml(ctx.resources.getString(id, *l.realParams), Html.FROM_HTML_MODE_COMPACT)
                        } else {
                            ctx.resources.getString(id)
                        }
                    }
                }
            }
        }

        // The card and the play icon open the same quest; with a null callback a tap does nothing.
        viewDataBinding.card.setOnClickListener { callback?.openQuest(quest) }
        viewDataBinding.imgPlay.setOnClickListener { callback?.openQuest(quest) }
        viewDataBinding.card.setOnTouchListener(PressEffectListener(viewDataBinding.card, PressEffectListener.Type.BUTTON_SOLID))

        // Both branches set play visibility, reward icon and reward text, so a recycled row never
        // keeps the other state.
        if (quest.isAccomplished) {
            viewDataBinding.imgPlay.isGone = true
            viewDataBinding.imgRewardType.setImageResource(R.drawable.ic_check_3d)
            viewDataBinding.txtTickets.text = context.getString(R.string.text_claimed)
        } else {
            viewDataBinding.imgPlay.isVisible = true
            viewDataBinding.imgRewardType.setImageResource(R.drawable.ic_ticket_double)
            viewDataBinding.txtTickets.text = quest.ticketReward.toTickets()
        }
    }

    override fun data(): Quest = quest

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Equality includes the callback, so the same quest with a different callback counts as a
        // different row.
        return (other is QuestViewType && quest == other.quest && callback == other.callback)
    }

    /**
     * Matches equals, with a null callback hashing to 0.
     */
    override fun hashCode(): Int {
        var result = quest.hashCode()
        result = 31 * result + (callback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QuestViewType(quest=$quest, callback=$callback)"
    }

    interface Callback {
        fun openQuest(item: Quest)
    }
}
