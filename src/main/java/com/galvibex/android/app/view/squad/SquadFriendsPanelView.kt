package com.galvibex.android.app.view.squad

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.view_type.ViewType
import com.galvibex.android.app.adapter.viewholder.FriendViewType
import com.galvibex.android.app.client.rpc.response.GetInvitedUsersRpcResponse

/**
 * The friends the user invited to the squad, one row each, loaded a page at a time.
 */
class SquadFriendsPanelView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private val friends = ArrayList<ViewType<*>>()
    private val friendsAdapter = ViewTypeAdapter<ViewType<*>>()

    init {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        adapter = friendsAdapter
    }

    /** Page 0 replaces the list; a later page is added below the ones already shown. */
    fun setData(invitedUsers: ArrayList<GetInvitedUsersRpcResponse.InvitedUser>, pageIndex: Int) {
        if (pageIndex == 0) friends.clear()
        invitedUsers.forEach { friends.add(FriendViewType(it)) }
        friendsAdapter.replaceItems(ArrayList(friends))
    }
}
