/*
 * Shows the app menu choices as a list of checkable cards and lets the user pick one default menu.
 * The current choice is read once, when the adapter is built, from the sync details for the
 * logged-in user. A tap writes the new choice back into those details and saves them to
 * preferences. It then redraws every row before passing the click on to the listener.
 */
package com.pririnia.main.other.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.ItemAppMenusBinding
import com.pririnia.main.home.NavigationUtils
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Common
import com.pririnia.view.composeview.BottomSheetCommon

class MenuListAdapter(private val context: Context, private val listener: BottomSheetCommon.OnItemClickAny) : RecyclerView.Adapter<MenuListAdapter.ViewHolder>() {
    /**
     * Sync details object taken from the application. A tap changes it and then saves it to
     * preferences.
     */
    private var usersDataSyncDetails: UsersDataSyncDetails? = ApplicationClass.self.getUsersDataSyncDetails()

    /**
     * Uses user id 0 when there is no login data. If the selection is null, no row is shown as
     * selected.
     */
    private var selectedAppMenu = usersDataSyncDetails?.getMyDefaultMenu(ApplicationClass.mSelf?.loginData?.user_id?:0)
    override fun getItemCount(): Int {
        // One fewer than the enum size, so the last APP_MENU constant is never listed; for
        // example, five constants give four rows.
        return NavigationUtils.APP_MENU.values().size-1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAppMenusBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        val item = NavigationUtils.APP_MENU.values()[position]
        binding.cbChecked.text = item.getTitle(context)

        // Sets the unselected icon first, so a recycled row that was selected before loses its
        // selected icon.
        binding.cbChecked.setCompoundDrawablesWithIntrinsicBounds(item.unselIcon, 0, R.drawable.rb_check_uncheck, 0)
        if(item == selectedAppMenu){
            binding.cbChecked.setCompoundDrawablesWithIntrinsicBounds(item.selIcon, 0, R.drawable.rb_check_uncheck, 0)
        }
        binding.cbChecked.isChecked = item == selectedAppMenu

        // Selected row gets a light grey card and all others white, in step with the checked state
        // above.
        binding.cardView.setCardBackgroundColor(Color.parseColor(if(item == selectedAppMenu) "#F1F1F1" else "#FFFFFF"))



    }

    inner class ViewHolder(val binding: ItemAppMenusBinding) : RecyclerView.ViewHolder(
        binding.root
    ), View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.cardView -> {
                    run {
                        // layoutPosition indexes the same enum order that onBindViewHolder uses,
                        // so the tapped row maps to the constant it shows.
                        selectedAppMenu = NavigationUtils.APP_MENU.values()[layoutPosition]
                        if(selectedAppMenu != null) {
                            if (usersDataSyncDetails != null) {
                                usersDataSyncDetails?.setMyDefaultMenu(ApplicationClass.self.loginData?.user_id ?: 0, selectedAppMenu!!)
                            }
                            AppPreference.setUserDataSyncDetails(context, usersDataSyncDetails)
                            // Redraws every row so the previous selection loses its check, icon
                            // and grey background.
                            notifyDataSetChanged()
                        }
                    }
                    // The listener runs after the choice has been saved, so it can read the new
                    // default.
                    listener.ItemClickAny(view)
                }
            }
        }

        init {
            binding.cardView.setOnClickListener(this)
            Common.self.setCardViewClickEffect(context, binding.cardView, 3)

        }
    }
}
