/*
 * Shows a profile dialog where the user edits a nickname and picks an avatar from a horizontal
 * list. onCreateView fills that list from the logged-in user's photo and the covers given to
 * newInstance, then registers the photo picker. avatarSelected handles taps from the list items:
 * the placeholder entry opens the picker, and any other entry becomes selectedAvatar and the list
 * is rebuilt. The text watcher enables Save only while the nickname is non-empty. saveProfile is
 * called by CheckNicknameCallback once the nickname is reported free, and it closes the dialog
 * when the update succeeds.
 */
package com.galvibex.android.app.ui.fragment.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvibex.android.app.R
import com.galvibex.android.app.adapter.ViewTypeAdapter
import com.galvibex.android.app.adapter.viewholder.common.AvatarViewType
import com.galvibex.android.app.client.ApiManager
import com.galvibex.android.app.client.rpc.request.UpdateProfileRpcRequest
import com.galvibex.android.app.client.rpc.response.UpdateProfileRpcResponse
import com.galvibex.android.app.databinding.FragmentDialogCreateYourProfileBinding
import com.galvibex.android.app.exceptions.lazyDelegate
import com.galvibex.android.app.model.Avatar
import com.galvibex.android.app.model.Profile
import com.galvibex.android.app.ui.activity.base.NetworkActivity
import com.galvibex.android.app.ui.fragment.base.NetworkDialogFragment
import com.galvibex.android.app.utility.ImageUtils
import com.galvibex.android.app.utility.MessageUtils
import com.galvibex.android.app.utility.Utility
import com.galvibex.android.app.view.button.ButtonView
import com.galvibex.android.app.view.touch_listener.PressEffectListener

class CreateYourProfileDialogFragment : NetworkDialogFragment(), AvatarViewType.Callback {
    lateinit var binding: FragmentDialogCreateYourProfileBinding
    var selectedAvatar: Avatar? = null
    private var callback: Callback? = null
    private val avatarAdapter = lazyDelegate { ViewTypeAdapter<AvatarViewType>() }
    private var covers = ArrayList<Avatar>()
    /**
     * Read once, when the fragment object is created, so later changes to the logged-in user don't
     * reach this dialog.
     */
    val loggedInUser = Profile.getLoggedInUser()
    /**
     * The shared list behind the adapter, and avatarSelected changes its photoPicked flags in
     * place; onCreateView clears and refills it.
     */
    val avatars = ArrayList<Avatar>()

    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Each AvatarViewType is built with this fragment as its callback, so a tap on any list item
     * lands here.
     */
    override fun avatarSelected(avatar: Avatar) {
        if (avatar.isPlaceholder) {
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } else {
            selectedAvatar = avatar

            if (avatar.image != null) {
                // An entry that carries a bitmap is matched by its image, and an entry without one
                // by its URL; every other entry has its flag turned off, so at most the matching
                // entries stay marked.
                avatars.forEach { it.photoPicked = (it.image == avatar.image) }
                binding.avatar.setImageBitmap(avatar.image)
            } else {
                avatars.forEach { it.photoPicked = (it.photoUrl?.equals(avatar.photoUrl) == true) }
                ImageUtils.loadImageWithPlaceholder(requireContext(), binding.avatar, avatar.photoUrl, R.drawable.ic_avatar_placeholder)
            }
        }

        // Fresh view types are built from the updated avatars and handed to the adapter, so the
        // changed flags get drawn; this also runs after the placeholder launches the picker.
        val avatarList = arrayListOf<AvatarViewType>()
        avatars.forEach { item ->
            avatarList.add(AvatarViewType(item, this))
        }

        avatarAdapter.value.replaceItems(avatarList)
    }

    private val textChangedListener = (object : TextWatcher {
        override fun afterTextChanged(source: Editable) {
            binding.apply {
                if (!TextUtils.isEmpty(nickname.text.toString())) {
                    nicknameLabel.visibility = View.VISIBLE
                    saveButton.changeState(ButtonView.State.DEFAULT)
                } else {
                    // INVISIBLE rather than GONE, so the label keeps its space and the layout
                    // doesn't shift while the user types.
                    nicknameLabel.visibility = View.INVISIBLE
                    saveButton.changeState(ButtonView.State.DISABLED)
                }
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogCreateYourProfileBinding.inflate(LayoutInflater.from(context))

        binding.apply {
            saveButton.setOnClickListener(CreateYourProfileClickListener(this@CreateYourProfileDialogFragment, 0))
            closeButton.setOnTouchListener(PressEffectListener(closeButton, PressEffectListener.Type.BUTTON_SOLID))
            closeButton.setOnClickListener(CreateYourProfileClickListener(this@CreateYourProfileDialogFragment, 1))

            val layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            avatarList.layoutManager = layoutManager
            avatarList.adapter = avatarAdapter.value

            // The watcher is added before setText below, so filling in an existing nickname runs
            // afterTextChanged and sets the label and Save state; with no logged-in user, no text
            // is set and the watcher doesn't run here.
            nickname.addTextChangedListener(textChangedListener)

            loggedInUser?.let {
                nickname.setText(it.nickName)

                ImageUtils.loadImageWithPlaceholder(requireContext(), avatar, it.photo, R.drawable.ic_avatar_placeholder)
            }
        }

        // Prepare avatars
        avatars.clear()
        avatars.add(Avatar(0, true))

        loggedInUser?.photo?.let {
            // The user's current photo starts out marked, so it shows as chosen before any tap.
            avatars.add(Avatar(it).apply { photoPicked = true })
        }

        covers.forEach { avatars.add(it) }

        val avatarList = arrayListOf<AvatarViewType>()
        avatars.forEach { item ->
            avatarList.add(AvatarViewType(item, this))
        }
        avatarAdapter.value.replaceItems(avatarList)

        // The launcher is registered here and kept in pickMedia for avatarSelected; the picked
        // image goes to AvatarPickResultCallback.
        pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia(), AvatarPickResultCallback(this, binding))

        return binding.root
    }

    fun saveProfile(nickname: String, avatar: Avatar?) {
        // Returns without a request once the fragment is detached, because the API service comes
        // from the host NetworkActivity.
        if (activity == null) {
            return
        }

        // Update nickname and avatar
        val request = UpdateProfileRpcRequest(nickname, null, null, avatar?.photoUrl, avatar?.base64)
        ApiManager.makeApiCall((activity as NetworkActivity).apiService.updateProfile(request), object : ApiManager.SimpleCallback<UpdateProfileRpcResponse>() {
            override fun onNext(response: UpdateProfileRpcResponse) {
                // The returned user replaces the stored profile before the caller is told, so
                // Callback.updated sees the new data; dismissAllowingStateLoss also works after
                // state has been saved.
                Profile.setLoggedInUser(Profile(response.newUser!!))
                callback?.updated()
                dismissAllowingStateLoss()
            }

            override fun onError(t: Throwable) {
                MessageUtils.showToastMessage(Utility.getString(R.string.msg_network_error))
            }
        })
    }

    interface Callback {
        fun updated()
    }

    companion object {
        val TAG: String = Utility.simpleNameOf(CreateYourProfileDialogFragment::class.java)

        /**
         * Covers and callback are set on plain fields, so they must come through this factory
         * rather than the no-argument constructor.
         */
        fun newInstance(covers: ArrayList<Avatar>, callback: Callback): CreateYourProfileDialogFragment {
            val fragment = CreateYourProfileDialogFragment()
            fragment.covers = covers
            fragment.callback = callback

            return fragment
        }
    }
}
